// Stand-in for CameraX's Logger under its renamed name (camera-core is not served): the same Logger.
package camera.pipeline;

public final class z0_2 extends Logger {
    public static boolean e(String tag) {
        return isDebugEnabled(tag);
    }

    public static void a(String tag, String message) {
        d(tag, message);
    }
}
