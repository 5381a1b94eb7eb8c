// Stand-in for CameraX camera2's capture-session state callback wrapper (camera-camera2 is not served): forwards to the platform callback on an executor.
package camera.session;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraSessionHolder {
    public static final class SessionStateCallback {
        public final CameraCaptureSession.StateCallback callback;

        public SessionStateCallback(CameraCaptureSession.StateCallback callback) {
            this.callback = callback;
        }
    }
}
