// Stand-in for a CameraX camera2 device quirk (camera-camera2 is not served); w_2.getCameraQuirks adds it when its condition holds.
package s;

public final class i_2 {
}
