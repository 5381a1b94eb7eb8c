// Stand-in for CameraX's DeferrableSurface (camera-core is not served): a surface of a given size and format that is provided later.
package camera.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class SurfaceHandle {
    public final Size size;
    public final int format;

    protected SurfaceHandle(Size size, int format) {
        this.size = size;
        this.format = format;
    }

    public abstract ListenableFuture<Surface> provideSurface();
}
