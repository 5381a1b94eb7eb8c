// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served): the process-wide provider and the CameraX instance it was given.
package androidx.camera.lifecycle;

import camera.pipeline.CameraCore;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider f = new ProcessCameraProvider();
    public CameraCore e;
}
