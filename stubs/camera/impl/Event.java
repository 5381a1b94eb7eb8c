// Stand-in for a CameraX camera state event (camera-core is not served).
package camera.impl;

public final class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
