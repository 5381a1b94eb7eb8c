package bannerkit;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * One banner page; its view is the page's image.
 */
public class BannerHolder extends RecyclerView.ViewHolder {

    public BannerHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Loads url into the page's image, showing placeholderRes until it arrives; radius in px rounds the corners. */
    public void setImage(int placeholderRes, int radius, String url) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes);
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        ImageView imageView = (ImageView) itemView;
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
