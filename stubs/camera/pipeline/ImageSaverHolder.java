// Stand-in for CameraX's ImageCapture image-saver listener (camera-core is not served): passes each saved image on to its callback.
package camera.pipeline;

public final class ImageSaverHolder {
    public interface ImageCallback {
        void onImage(ImageProxy image);
    }

    public static final class SaveListener {
        public final ImageCallback callback;

        public SaveListener(ImageCallback callback) {
            this.callback = callback;
        }
    }
}
