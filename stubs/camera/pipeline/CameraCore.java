// Stand-in for CameraX's CameraX instance under its second renamed name (camera-core is not served): every CameraQuirkExposure is a CameraCore.
package camera.pipeline;

import android.content.Context;

public final class CameraCore extends CameraQuirkExposure {
    public CameraCore(Context context) {
        super(context);
    }
}
