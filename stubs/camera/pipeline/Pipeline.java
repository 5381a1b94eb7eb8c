// Stand-in for CameraX's image reader implementation (camera-core is not served; no camera delivers images): the reader an image-available listener is told about.
package camera.pipeline;

public abstract class Pipeline implements impl.ImageListenerHolder {
}
