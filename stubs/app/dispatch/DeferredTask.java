// Stand-in for a CameraX Camera2CameraControl lambda (camera-camera2 is not served): kind 3 clears the capture request options, then completes its future.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import interop.CaptureOptionsControl;

public final class DeferredTask implements Runnable {
    public final CaptureOptionsControl control;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public DeferredTask(CaptureOptionsControl control, int kind, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        synchronized (control.captureRequestOptions) {
            control.captureRequestOptions.clear();
        }
        completer.set(null);
    }
}
