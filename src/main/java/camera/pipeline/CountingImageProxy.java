/*
 * Wraps an image reader so that it can be closed once no acquired image is still open. Each image
 * the reader hands out is counted and wrapped in an OnceCloseImageProxy, whose close callback
 * lowers the count. closeWhenIdle marks the reader closed and clears pending images. It then
 * closes at once if the count is zero, or leaves the final close to the callback of the last open
 * image. Every delegate call runs under one lock, so counting and closing never interleave.
 */
package camera.pipeline;

import android.view.Surface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import impl.ImageListenerHolder;

public final class CountingImageProxy implements ImageListenerHolder {

    public final ImageListenerHolder mDelegate;
    public final Object mLock = new Object();
    @GuardedBy("mLock")
    public int mOutstandingImages = 0;
    public final Surface mSurface;
    @GuardedBy("mLock")
    public boolean mClosed = false;

    public CountingImageProxy(@NonNull ImageListenerHolder imageReader) {
        mDelegate = imageReader;
        mSurface = imageReader.getSurface();
    }


    @Override
    public int getMaxImages() {
        synchronized (mLock) {
            return mDelegate.getMaxImages();
        }
    }

    @Nullable
    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (mLock) {
            ImageProxy imageProxyOrNull = mDelegate.acquireLatestImage();
            return track(imageProxyOrNull);
        }
    }

    @Nullable
    @Override
    public ImageProxy acquireNextImage() {
        synchronized (mLock) {
            ImageProxy imageProxyOrNull = mDelegate.acquireNextImage();
            return track(imageProxyOrNull);
        }
    }

    @Override
    public void clearPending() {
        synchronized (mLock) {
            mDelegate.clearPending();
        }
    }

    /**
     * Releases the surface captured at construction and then the delegate. It does not check the
     * outstanding count; closeWhenIdle is the path that respects it.
     */
    @Override
    public void close() {
        synchronized (mLock) {
            if (mSurface != null) {
                mSurface.release();
            }
            mDelegate.close();
        }
    }

    @GuardedBy("mLock")
    public final OnCloseCallback mCloseCallback = (proxy) -> {
        synchronized (mLock) {
            mOutstandingImages--;
            if (mClosed && mOutstandingImages == 0) {
                close();
            }
        }
    };

    // Wraps a non-null image so that each image is counted until it is closed.
    @Nullable
    @GuardedBy("mLock")
    private ImageProxy track(@Nullable ImageProxy imageProxy) {
        ImageProxy outputProxy = null;
        // A null image from the delegate is returned as null and leaves the count unchanged.
        if (imageProxy != null) {
            mOutstandingImages++;
            outputProxy = new OnceCloseImageProxy(imageProxy);
            ((ForwardingImageProxy)outputProxy).addOnCloseCallback(mCloseCallback);
        }
        return outputProxy;
    }

    public void closeWhenIdle() {
        synchronized (mLock) {
            mClosed = true;
            mDelegate.clearPending();

            // With no images outstanding nothing can trigger the callback later, so the reader
            // closes here.
            if (mOutstandingImages == 0) {
                close();
            }
        }
    }

    @Override
    public void setOnImageAvailableListener(@NonNull ImageListener listener, @NonNull Executor executor) {
        synchronized (mLock) {
            // The listener is passed on wrapped in ImageAvailableAdapter together with this proxy.
            mDelegate.setOnImageAvailableListener(new ImageAvailableAdapter(this, listener), executor);
        }
    }

    @Override
    public int getFormat() {
        synchronized (mLock) {
            return mDelegate.getFormat();
        }
    }

    @Override
    public int getHeight() {
        synchronized (mLock) {
            return mDelegate.getHeight();
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (mLock) {
            return mDelegate.getSurface();
        }
    }

    @Override
    public int getWidth() {
        synchronized (mLock) {
            return mDelegate.getWidth();
        }
    }
}
