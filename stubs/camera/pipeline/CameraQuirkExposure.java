// Stand-in for CameraX's CameraX instance (camera-core is not served; no camera device is opened): its executor and its initialization future, completed by ActionRunner kind 0 and InitializationTask.
package camera.pipeline;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class CameraQuirkExposure {
    public final Executor cameraExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CameraX-core_camera");
        thread.setDaemon(true);
        return thread;
    });
    public final ListenableFuture<Void> initFuture;

    CameraQuirkExposure(Context context) {
        initFuture = CallbackToFutureAdapter.getFuture(new ActionRunner(this, 0, context));
    }
}
