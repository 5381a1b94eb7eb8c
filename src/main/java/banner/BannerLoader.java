package banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.bean.Advertisment;
import com.stx.xhb.xbanner.XBanner;

/**
 * Fills one XBanner page (an ImageView) with its ad picture, an Advertisment's (an AdDataItem is
 * one); {@code kind} names the banner (19 the Mine carousel, 20 the star page).
 */
public class BannerLoader implements XBanner.XBannerAdapter {
    public final int kind;

    public BannerLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        String pic = ((Advertisment) model).getPic();
        ImageView image = (ImageView) view;
        Glide.with(image).load(pic).into(image);
    }
}
