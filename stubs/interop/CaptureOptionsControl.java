// Stand-in for CameraX camera2-interop's Camera2CameraControl (camera-camera2 is not served): the capture request options set on a camera, changed on its executor.
package interop;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CaptureOptionsControl {
    public final Executor executor;
    public final Map<String, Object> captureRequestOptions = new HashMap<>();

    public CaptureOptionsControl(Executor executor) {
        this.executor = executor;
    }
}
