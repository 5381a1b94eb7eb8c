// Stand-in for CameraX's UseCaseAttachState (camera-core is not served): the attach state of one use case.
package impl;

public final class AttachTracker {
    public static final class Entry {
        public boolean active;
        public boolean attached;
    }
}
