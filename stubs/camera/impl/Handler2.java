// Stand-in for a CameraX camera event handler (camera-core is not served).
package camera.impl;

public interface Handler2 {
    void handle(Event event);
}
