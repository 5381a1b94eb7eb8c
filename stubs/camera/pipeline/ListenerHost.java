// Stand-in for a CameraX image reader that re-targets its listener (camera-core is not served): the wrapper knows the reader to report.
package camera.pipeline;

import camera.impl.ImageListenerHolder;

public final class ListenerHost {
    public static final class ListenerWrapper {
        public final ImageListenerHolder outer;

        public ListenerWrapper(ImageListenerHolder outer) {
            this.outer = outer;
        }
    }
}
