// Stand-in for CameraX camera2's camera availability callback wrapper (camera-camera2 is not served).
package camera.session;

import android.hardware.camera2.CameraManager;

public final class CameraManagerHolder {
    public static final class AvailabilityCallback {
        public final CameraManager.AvailabilityCallback callback;

        public AvailabilityCallback(CameraManager.AvailabilityCallback callback) {
            this.callback = callback;
        }
    }
}
