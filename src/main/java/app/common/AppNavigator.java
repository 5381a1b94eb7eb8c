package app.common;

import com.ralrenia.cache.PlayerApplication;

import common.AdNavigator;

/**
 * Opens a server-given address (an app path or a link) with its page title and kind.
 */
public final class AppNavigator {
    private AppNavigator() {
    }

    public static void openUrl(String url, String title, int type) {
        AdNavigator.open(PlayerApplication.appContext, url);
    }
}
