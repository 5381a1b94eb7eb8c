// Stand-in for CameraX's direct executor singleton holder (camera-core is not served); w_2.getCoreInstance() fills it.
package z;

public final class a_2 extends executors.InlineExecutor {
    public static volatile a_2 a;
}
