/*
 * Forwards a keyword search, with its type and source, to Navigator.openTagSearch.
 */
package common;

import android.content.Context;

import navigation.Navigator;

/**
 * Opens the search for a keyword (Navigator.openTagSearch).
 */
public final class SearchLauncher {
    private SearchLauncher() {
    }

    public static void launch(Context context, String keyword, Object type, Object source) {
        Navigator.openTagSearch(context, keyword, type, source);
    }
}
