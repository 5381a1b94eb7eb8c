package banner;

import android.app.Activity;

import com.ralrenia.cache.bean.Advertisment;

import app.helper.AppUtils;
import common.AdNavigator;

/**
 * Clicks on a banner's adverts, counted under the banner's place (clickSource).
 */
public final class BannerClickHandler {
    public final String clickSource;

    public BannerClickHandler(String clickSource) {
        this.clickSource = clickSource;
    }

    /** Opens the tapped advert (an Advertisment, or an AdDataItem, which is one) and counts the click. */
    public static void handleClick(Activity activity, Object model, String clickSource) {
        String url = ((Advertisment) model).getUrl();
        AppUtils.trackEvent("banner_click", clickSource, "", url);
        AdNavigator.open(activity, url);
    }
}
