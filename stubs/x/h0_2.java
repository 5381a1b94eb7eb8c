// Stand-in for CameraX's DeferrableSurface termination state (camera-core is not served): its lock and the completer of its termination future.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h0_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer d_3;
}
