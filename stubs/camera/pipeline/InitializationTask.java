// Stand-in for CameraX's initialization runnable (camera-core is not served; there is no camera device to open): completes the init future on the camera executor.
package camera.pipeline;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class InitializationTask implements Runnable {
    private final Context context;
    private final CallbackToFutureAdapter.Completer completer;
    private final long startMs;

    public InitializationTask(CameraQuirkExposure cameraX, Context context, Executor executor, CallbackToFutureAdapter.Completer completer, long startMs) {
        this.context = context;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        if (context == null) {
            completer.setException(new IllegalStateException("CameraX initInternal without a context"));
            return;
        }
        Logger.d("CameraX", "initInternal done in " + (android.os.SystemClock.elapsedRealtime() - startMs) + " ms");
        completer.set(null);
    }
}
