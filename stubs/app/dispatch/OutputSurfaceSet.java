// Stand-in for CameraX camera2's Camera2RequestProcessor (camera-camera2 is not served): binds the session processor's output surfaces to the backend.
package app.dispatch;

import java.util.List;

import camera.impl.SessionProcessorSurface;

public final class OutputSurfaceSet {
    public final SessionBackend backend;

    public OutputSurfaceSet(SessionBackend backend, List<SessionProcessorSurface> surfaces) {
        this.backend = backend;
        backend.outputSurfaces = surfaces;
    }
}
