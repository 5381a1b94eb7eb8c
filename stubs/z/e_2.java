// Stand-in for CameraX's main-thread executor holder (camera-core is not served); w_2.getMainThreadExecutor() fills it.
package z;

public final class e_2 {
    public static volatile b_2 a;
}
