package ads;

import android.app.Activity;

import com.ralrenia.cache.bean.Advertisment;

/**
 * common.AdNavigator under the name the product page's banner uses.
 */
public final class AdNavigator {
    private AdNavigator() {
    }

    public static void open(Activity activity, Advertisment advertisment) {
        common.AdNavigator.openAdvertisment(activity, advertisment);
    }
}
