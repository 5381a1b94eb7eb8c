// Stand-in for a CameraX FocusMeteringControl lambda (camera-camera2 is not served): kind 1 cancels focus and metering, then completes its future.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterTask implements Runnable {
    public final MeteringController controller;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterTask(MeteringController controller, int kind, CallbackToFutureAdapter.Completer completer) {
        this.controller = controller;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        controller.meteringActive = false;
        completer.set(null);
    }
}
