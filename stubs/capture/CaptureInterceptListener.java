// Stand-in for the camera screen PictureSelector opens (its camera module is not served): hands the capture to the system camera app.
package capture;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

public final class CaptureInterceptListener implements OnCameraInterceptListener {
    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
