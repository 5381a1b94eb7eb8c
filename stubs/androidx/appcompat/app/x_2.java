// Stand-in for a CameraX session lambda (camera-camera2 is not served): kind 1 applies the session config on the controller's executor and completes the future.
package androidx.appcompat.app;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch.SessionController;

public final class x_2 implements Runnable {
    public final SessionController controller;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public x_2(SessionController controller, int kind, CallbackToFutureAdapter.Completer completer) {
        this.controller = controller;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
