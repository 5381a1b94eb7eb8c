package ad;

import android.app.Activity;

import com.ralrenia.cache.bean.AdDataItem;

import common.AdNavigator;

/**
 * common.AdNavigator's advert click under the name the ad banners use.
 */
public final class AdClickHandler {
    private AdClickHandler() {
    }

    public static void onAdClick(Activity activity, AdDataItem item) {
        AdNavigator.openAdItem(activity, item);
    }
}
