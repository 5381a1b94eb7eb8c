// Stand-in for CameraX camera2's ProcessingCaptureSession (camera-camera2 is not served): settings and configs wait until the session has started (state 3).
package app.dispatch;

import java.util.List;

import camera.impl.CaptureSettings;
import camera.impl.SessionConfig;

public final class SessionProcessor {
    public static final int STATE_ON_CAPTURE_SESSION_STARTED = 3;
    public static final int STATE_CLOSED = 5;

    public final SessionBackend backend;
    public final SessionConfig config;
    public final CaptureSession captureSession;
    public int state;
    public CaptureSettings pendingSettings;
    public SessionConfig pendingConfig;

    public SessionProcessor(SessionBackend backend, SessionConfig config, CaptureSession captureSession) {
        this.backend = backend;
        this.config = config;
        this.captureSession = captureSession;
    }

    public void applySettings(CaptureSettings settings) {
        if (state == STATE_ON_CAPTURE_SESSION_STARTED) {
            backend.appliedSettings.add(settings);
            pendingSettings = null;
        } else {
            pendingSettings = settings;
        }
    }

    public void issueConfigs(List<SessionConfig> configs) {
        if (state == STATE_ON_CAPTURE_SESSION_STARTED) {
            backend.issuedConfigs.addAll(configs);
        } else if (!configs.isEmpty()) {
            pendingConfig = configs.get(configs.size() - 1);
        }
    }

    /**
     * This stub only records the closed state and closes the capture session; the CameraX class
     * also deinitializes its session processor.
     */
    public void close() {
        state = STATE_CLOSED;
        captureSession.close();
    }
}
