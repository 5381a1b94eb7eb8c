// Stand-in for CameraX's image-available lambda of SafeCloseImageReaderProxy (camera-core is not served): reports the wrapping reader instead of the wrapped one.
package camera.pipeline;

import camera.impl.ImageListenerHolder;

public final class ImageAvailableAdapter implements ImageListenerHolder.ImageListener {
    private final CountingImageProxy reader;
    private final ImageListenerHolder.ImageListener listener;

    public ImageAvailableAdapter(CountingImageProxy reader, ImageListenerHolder.ImageListener listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onUpdate(ImageListenerHolder imageReader) {
        listener.onUpdate(reader);
    }
}
