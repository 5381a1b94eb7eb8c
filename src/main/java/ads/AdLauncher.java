package ads;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.AdDataItem;

import common.AdNavigator;

/**
 * Launches an app advert (its icon or "install" in the ad grid): opens the advert's link, which
 * downloads or opens the app.
 */
public final class AdLauncher {
    private AdLauncher() {
    }

    public static void launch(FragmentActivity activity, AdDataItem item) {
        AdNavigator.openAdItem(activity, item);
    }
}
