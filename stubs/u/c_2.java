// Stand-in for CameraX's Camera2CameraControlImpl as addCaptureRequestOptions sees it (camera-camera2 is not served): d runs its work.
package u;

import java.util.concurrent.Executor;

public final class c_2 {
    public final Executor d;

    public c_2(Executor d) {
        this.d = d;
    }
}
