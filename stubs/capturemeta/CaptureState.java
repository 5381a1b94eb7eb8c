// Stand-in for the camera2 auto-exposure states CameraX reads from capture results (camera-camera2 is not served).
package capturemeta;

public enum CaptureState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
