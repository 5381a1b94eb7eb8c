// Stand-in for CameraX's SessionProcessorSurface (camera-core is not served): an output surface of a session processor, with its output config id.
package camera.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SessionProcessorSurface extends SurfaceHandle {
    public final Surface surface;
    public final int outputConfigId;

    public SessionProcessorSurface(Surface surface, Size size, int format, int outputConfigId) {
        super(size, format);
        this.surface = surface;
        this.outputConfigId = outputConfigId;
    }

    @Override
    public ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(surface);
    }
}
