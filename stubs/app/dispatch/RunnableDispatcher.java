// Stand-in for a CameraX Camera2CameraControlImpl lambda (camera-camera2 is not served): kind 5 applies added capture request options and completes the future.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RunnableDispatcher implements Runnable {
    public final u.c_2 control;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public RunnableDispatcher(u.c_2 control, int kind, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
