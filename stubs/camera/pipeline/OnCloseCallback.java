// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener (camera-core is not served).
package camera.pipeline;

public interface OnCloseCallback {
    void onImageClose(ImageProxy image);
}
