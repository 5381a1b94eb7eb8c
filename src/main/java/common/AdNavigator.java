package common;

import android.content.Context;
import android.text.TextUtils;

import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.Advertisment;

import router.Router;

/**
 * Opens what an advert points at: an app path ("/group/page") through the router, anything else
 * as a link.
 */
public final class AdNavigator {
    private AdNavigator() {
    }

    public static void openAdvertisment(Context context, Advertisment advertisment) {
        open(context, advertisment == null ? null : advertisment.getUrl());
    }

    public static void openAdItem(Context context, AdDataItem item) {
        openAdvertisment(context, item);
    }

    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("/")) {
            Router.navigate(url);
        } else {
            LinkOpener.openUrl(context, url);
        }
    }
}
