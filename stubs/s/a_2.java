// Stand-in for a CameraX camera2 device quirk (camera-camera2 is not served) that applies to legacy-level cameras; w_2.getCameraQuirks adds it.
package s;

public final class a_2 {
    public final q.r_2 characteristics;

    public a_2(q.r_2 characteristics) {
        this.characteristics = characteristics;
    }
}
