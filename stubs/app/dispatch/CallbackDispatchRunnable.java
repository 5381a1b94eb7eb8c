// Stand-in for CameraX ImageSaver's result lambda (camera-core is not served): action 6 reports the saved image's uri to the save callback.
package app.dispatch;

import android.net.Uri;

import camera.pipeline.ImageSaver;

public final class CallbackDispatchRunnable implements Runnable {
    public final ImageSaver saver;
    public final int action;
    public final Uri uri;

    public CallbackDispatchRunnable(ImageSaver saver, int action, Uri uri) {
        this.saver = saver;
        this.action = action;
        this.uri = uri;
    }

    @Override
    public void run() {
        saver.callback.onImageSaved(uri);
    }
}
