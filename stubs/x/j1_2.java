// Stand-in for CameraX's Quirks (camera-core is not served): the device quirks found for one camera, in the order found.
package x;

import java.util.ArrayList;
import java.util.List;

public final class j1_2 {
    public final List<Object> a;

    public j1_2(List<?> quirks) {
        this.a = new ArrayList<>(quirks);
    }
}
