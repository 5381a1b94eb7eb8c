// Stand-in for a CameraX camera2 device quirk (camera-camera2 is not served): the quirk applies to the device models in its list, which w_2.getCameraQuirks checks.
package s;

public final class p_2 {
    public static final java.util.List<String> a = new java.util.ArrayList<>();
}
