// Stand-in for CameraX's ForwardingImageProxy (camera-core is not served): passes calls to the wrapped image and tells its close callbacks when it is closed.
package camera.pipeline;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike CameraX's ForwardingImageProxy, this stub does not forward setCropRect to the wrapped
 * image.
 */
public abstract class ForwardingImageProxy implements ImageProxy {
    protected final ImageProxy mImage;
    private final Object mLock = new Object();
    private final Set<OnCloseCallback> mOnCloseCallbacks = new HashSet<>();

    protected ForwardingImageProxy(ImageProxy image) {
        mImage = image;
    }

    @Override
    public void close() {
        mImage.close();
        Set<OnCloseCallback> callbacks;
        synchronized (mLock) {
            callbacks = new HashSet<>(mOnCloseCallbacks);
        }
        for (OnCloseCallback callback : callbacks) {
            callback.onImageClose(this);
        }
    }

    public void addOnCloseCallback(OnCloseCallback callback) {
        synchronized (mLock) {
            mOnCloseCallbacks.add(callback);
        }
    }

    @Override
    public Image getImage() {
        return mImage.getImage();
    }

    @Override
    public int getWidth() {
        return mImage.getWidth();
    }

    @Override
    public int getHeight() {
        return mImage.getHeight();
    }

    @Override
    public int getFormat() {
        return mImage.getFormat();
    }

    @Override
    public ImageProxy.Plane[] getPlanes() {
        return mImage.getPlanes();
    }

    @Override
    public Rect getCropRect() {
        return mImage.getCropRect();
    }

    @Override
    public TagDialogFragment getImageInfo() {
        return mImage.getImageInfo();
    }
}
