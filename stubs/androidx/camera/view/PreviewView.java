// Stand-in for CameraX's PreviewView stream states (camera-view is not served).
package androidx.camera.view;

public final class PreviewView {
    public enum StreamState {
        IDLE, STREAMING
    }
}
