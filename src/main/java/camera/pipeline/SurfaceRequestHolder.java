/*
 * Supplies a surface request with ImageFormat.PRIVATE and the given size, whose surface comes from
 * the provider. Each provideSurface call returns the same provider.surfaceFuture, so all callers
 * share one result.
 */
package camera.pipeline;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import impl.SurfaceRequestBase;

public final class SurfaceRequestHolder extends SurfaceRequestBase {
    public final SurfaceProvision provider;
    public SurfaceRequestHolder(@NonNull SurfaceProvision provider, @NonNull Size size) {
        super(ImageFormat.PRIVATE, size);
        this.provider = provider;
    }
    @NonNull
    @Override
    public final ListenableFuture<Surface> provideSurface() {
        return provider.surfaceFuture;
    }
}
