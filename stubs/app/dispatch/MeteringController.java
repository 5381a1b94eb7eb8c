// Stand-in for CameraX camera2's FocusMeteringControl (camera-camera2 is not served): whether focus/metering is active, changed on its executor.
package app.dispatch;

import java.util.concurrent.Executor;

public final class MeteringController {
    public final Executor executor;
    public volatile boolean meteringActive;

    public MeteringController(Executor executor) {
        this.executor = executor;
    }
}
