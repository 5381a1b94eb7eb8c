// Stand-in for CameraX's DeferrableSurface under its second renamed name (camera-core is not served): the same class as camera.impl.SurfaceHandle.
package impl;

import android.util.Size;

public abstract class SurfaceRequestBase extends camera.impl.SurfaceHandle {
    protected SurfaceRequestBase(int format, Size size) {
        super(size, format);
    }
}
