package common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;

/**
 * Loads an image URL into an ImageView with Glide.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        if (view != null) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Shows placeholder while loading and when url fails or is empty. */
    public static void load(int placeholder, ImageView view, String url) {
        if (view != null) {
            Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    /** Rounds the corners by radiusDp, after a centre crop when centerCrop is set. */
    public static void loadImageWithPlaceholder(ImageView view, String url, int radiusDp, int placeholder, boolean centerCrop) {
        if (view == null) {
            return;
        }
        int radius = Math.max(1, Math.round(radiusDp * view.getResources().getDisplayMetrics().density));
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder);
        request = centerCrop ? request.transform(new CenterCrop(), new RoundedCorners(radius)) : request.transform(new RoundedCorners(radius));
        request.into(view);
    }
}
