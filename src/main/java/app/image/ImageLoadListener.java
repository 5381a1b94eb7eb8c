/*
 * Attached to a Glide request together with its URL. It logs a warning with the exception on
 * failure, and a debug line naming the data source on success.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs how a preloaded image ended; Glide goes on as usual either way.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    private final String url;

    public ImageLoadListener(String url) {
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("ImageLoad", "preload failed " + url, e);
        // Returning false lets Glide run its own failure handling, such as an error placeholder,
        // as if no listener were set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.d("ImageLoad", "preloaded " + url + " from " + dataSource);
        // False again, so Glide still delivers the drawable to its target.
        return false;
    }
}
