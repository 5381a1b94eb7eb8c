// Stand-in for CameraX's future transform Function (camera-core is not served): the same one-argument mapping as mapping.Mapper.
package camera.util.futures;

public interface FutureFunction extends mapping.Mapper {
}
