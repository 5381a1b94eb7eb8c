package banner;

import android.app.Activity;

import com.ralrenia.cache.bean.Advertisment;

import common.AdNavigator;

/** An ad banner slot; {@code adType} names the slot whose ads it shows. */
public class AdBannerHolder {
    public final int adType;

    public AdBannerHolder(int adType) {
        this.adType = adType;
    }

    /** Opens a tapped ad of that slot (an Advertisment, or an AdDataItem, which is one). */
    public static void openAd(Activity activity, Object model, int adType) {
        AdNavigator.openAdvertisment(activity, (Advertisment) model);
    }
}
