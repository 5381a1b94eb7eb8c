/*
 * Wraps an image and reports a fixed base size, optional image info and a crop rectangle clipped
 * to that size. The base size comes from the given Size, or from the wrapped image when the Size
 * is null. setCropRect copies and clips the rectangle before storing it under the lock.
 * getCropRect returns a copy, or the full base bounds when no rectangle was set.
 */
package camera.pipeline;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CropImageProxy extends ForwardingImageProxy {

    public final TagDialogFragment mImageInfo;
    public final Object mLock = new Object();
    public final int mBaseWidth;
    public final int mBaseHeight;
    public Rect mCropRect;

    public CropImageProxy(@NonNull ImageProxy imageProxy, @Nullable Size baseImageSize, @Nullable TagDialogFragment baseImageInfo) {
        super(imageProxy);
        if (baseImageSize == null) {
            mBaseWidth = super.getWidth();
            mBaseHeight = super.getHeight();
        } else {
            mBaseWidth = baseImageSize.getWidth();
            mBaseHeight = baseImageSize.getHeight();
        }
        mImageInfo = baseImageInfo;
    }

    public void setCropRect(@Nullable Rect cropRect) {
        // Copies the rectangle so that later changes by the caller cannot alter the stored crop.
        Rect rect = cropRect == null ? null : new Rect(cropRect);
        if (rect != null) {
            // Example: with a 100x50 base, a crop of (80,40,120,60) becomes (80,40,100,50). A crop
            // lying wholly outside is made empty rather than null, so it is not reported as the
            // full frame.
            boolean overlap = rect.intersect(0, 0, mBaseWidth, mBaseHeight);
            if (!overlap) {
                rect.setEmpty();
            }
        }
        synchronized (mLock) {
            this.mCropRect = rect;
        }
    }

    @Override
    public TagDialogFragment getImageInfo() {
        return mImageInfo;
    }

    @Override
    public Rect getCropRect() {
        synchronized (mLock) {
            // Returns a fresh Rect each time, so callers cannot change the stored crop.
            return (mCropRect != null) ? new Rect(mCropRect) : new Rect(0, 0, mBaseWidth, mBaseHeight);
        }
    }

    @Override
    public int getWidth() {
        return mBaseWidth;
    }

    @Override
    public int getHeight() {
        return mBaseHeight;
    }

}
