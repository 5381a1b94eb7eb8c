// Stand-in for CameraX's Futures.propagate under its second renamed name (camera-core is not served): the same utilities as futureutil.Futures.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureUtils extends futureutil.Futures {
    public static void propagate(boolean propagateCancellation, ListenableFuture input, CallbackToFutureAdapter.Completer completer, Executor executor) {
        propagateTransform(propagateCancellation, input, completer, executor);
    }
}
