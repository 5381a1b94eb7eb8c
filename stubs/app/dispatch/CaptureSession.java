// Stand-in for CameraX camera2's CaptureSession (camera-camera2 is not served; no camera device is opened): a session that is started and closed, and the listener type of its state holder.
package app.dispatch;

public class CaptureSession {
    public boolean started;
    public boolean closed;

    public void start() {
        started = true;
    }

    public void close() {
        closed = true;
    }

    public static final class StateHolder {
        public interface Listener {
        }
    }
}
