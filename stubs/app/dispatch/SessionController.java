// Stand-in for CameraX camera2's Camera2CameraImpl session update (camera-camera2 is not served): the executor session config updates run on.
package app.dispatch;

import java.util.concurrent.Executor;

public final class SessionController {
    public final Executor executor;

    public SessionController(Executor executor) {
        this.executor = executor;
    }
}
