// Stand-in for CameraX camera2's device state callback wrapper (camera-camera2 is not served).
package camera.session;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceHolder {
    public static final class DeviceStateCallback {
        public final CameraDevice.StateCallback callback;

        public DeviceStateCallback(CameraDevice.StateCallback callback) {
            this.callback = callback;
        }
    }
}
