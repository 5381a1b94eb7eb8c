// Stand-in for a CameraX surface-holding session (camera-core is not served): the result it already holds.
package camera.pipeline;

public final class SurfaceSession {
    public final Object result;

    public SurfaceSession(Object result) {
        this.result = result;
    }
}
