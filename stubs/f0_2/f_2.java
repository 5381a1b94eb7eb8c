// Stand-in for CameraX's Camera2CameraControlImpl as its torch lambda sees it (camera-camera2 is not served): a.j is the torch control.
package f0_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f_2 {
    public final Controls a = new Controls();

    public static final class Controls {
        public final Torch j = new Torch();
    }

    /** Turns the torch on or off and completes the request's future. */
    public static final class Torch {
        public boolean on;

        public void a(CallbackToFutureAdapter.Completer<Object> completer, boolean on) {
            this.on = on;
            completer.set(null);
        }
    }
}
