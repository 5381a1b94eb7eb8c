// Stand-in for CameraX's CameraCharacteristicsCompat (camera-camera2 is not served): reads values of one camera's characteristics.
package q;

import android.hardware.camera2.CameraCharacteristics;

public final class r_2 {
    private final CameraCharacteristics characteristics;

    public r_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
