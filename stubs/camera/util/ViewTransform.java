// Stand-in for CameraX's Function under its renamed name (camera-core is not served): the same one-argument mapping as mapping.Mapper.
package camera.util;

public interface ViewTransform extends mapping.Mapper {
}
