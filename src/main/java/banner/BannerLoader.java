package banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.Advertisment;
import com.stx.xhb.xbanner.XBanner;

/**
 * Fills one XBanner page (an ImageView) with its ad picture. {@code kind} says what the banner
 * holds: {@link #KIND_AD_ITEM} pages are AdDataItem (the Mine carousel), the others Advertisment.
 */
public class BannerLoader implements XBanner.XBannerAdapter {
    public static final int KIND_AD_ITEM = 19;

    public final int kind;

    public BannerLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        String pic = kind == KIND_AD_ITEM ? ((AdDataItem) model).getPic() : ((Advertisment) model).getPic();
        ImageView image = (ImageView) view;
        Glide.with(image).load(pic).into(image);
    }
}
