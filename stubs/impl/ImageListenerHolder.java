// Stand-in for CameraX's ImageReaderProxy under its second renamed name (camera-core is not served): the same interface as camera.impl.ImageListenerHolder.
package impl;

public interface ImageListenerHolder extends camera.impl.ImageListenerHolder {
}
