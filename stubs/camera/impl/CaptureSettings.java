// Stand-in for CameraX's CaptureConfig (camera-core is not served): the capture request options a session applies.
package camera.impl;

import java.util.HashMap;
import java.util.Map;

public final class CaptureSettings {
    public final Map<String, Object> options = new HashMap<>();
}
