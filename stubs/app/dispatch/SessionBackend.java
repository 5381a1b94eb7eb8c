// Stand-in for the camera2 request processor backend of CameraX's ProcessingCaptureSession (camera-camera2 is not served): the outputs, settings and configs the session sent it.
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import camera.impl.CaptureSettings;
import camera.impl.SessionConfig;
import camera.impl.SessionProcessorSurface;

public final class SessionBackend {
    public List<SessionProcessorSurface> outputSurfaces = new ArrayList<>();
    public final List<CaptureSettings> appliedSettings = new ArrayList<>();
    public final List<SessionConfig> issuedConfigs = new ArrayList<>();
}
