// Stand-in for CameraX's ProcessingImageReader (camera-core is not served): holds the completer of its close future.
package camera.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProcessingImageReader {
    public interface Callback {
    }

    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer closeCompleter;
}
