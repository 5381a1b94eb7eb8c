// Stand-in for CameraX's SurfaceRequest (camera-core is not served): the future of the surface that a consumer provides, created through ActionRunner's surface completer.
package camera.pipeline;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceProvision {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Surface>> surfaceCompleter = new AtomicReference<>();
    public final ListenableFuture<Surface> surfaceFuture;

    public SurfaceProvision(String name) {
        surfaceFuture = CallbackToFutureAdapter.getFuture(new ActionRunner(surfaceCompleter, 1, name));
    }

    public static final class RequestCancelledException extends RuntimeException {
        public RequestCancelledException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
