// Stand-in for CameraX's SessionConfig (camera-core is not served): the surfaces a capture session outputs to.
package camera.impl;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    private final List<SurfaceHandle> surfaces;

    public SessionConfig(List<SurfaceHandle> surfaces) {
        this.surfaces = new ArrayList<>(surfaces);
    }

    public List<SurfaceHandle> getSurfaces() {
        return surfaces;
    }
}
