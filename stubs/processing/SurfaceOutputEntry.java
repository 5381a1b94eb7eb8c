// Stand-in for CameraX's SurfaceOutputImpl (camera-core is not served): holds the completer of its close future.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceOutputEntry {
    public CallbackToFutureAdapter.Completer closeCompleter;
}
