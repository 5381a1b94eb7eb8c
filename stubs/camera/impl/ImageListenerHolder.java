// Stand-in for CameraX's ImageReaderProxy (camera-core is not served): an image reader that hands out ImageProxy images.
package camera.impl;

import android.view.Surface;

import java.util.concurrent.Executor;

import camera.pipeline.ImageProxy;

public interface ImageListenerHolder {
    Surface getSurface();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    int getHeight();

    int getWidth();

    int getFormat();

    int getMaxImages();

    void setOnImageAvailableListener(ImageListener listener, Executor executor);

    void clearPending();

    interface ImageListener {
        void onUpdate(ImageListenerHolder imageReader);
    }
}
