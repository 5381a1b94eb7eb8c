package helper;

import android.text.TextUtils;

import com.ralrenia.cache.utils.CacheUtils;

/**
 * Skin images by name: the image address kept under "skin_<name>", or null when the skin has
 * none.
 */
public final class SkinHelper {
    private SkinHelper() {
    }

    public static String get(String name) {
        String url = (String) CacheUtils.Store.get("", "skin_" + name);
        return TextUtils.isEmpty(url) ? null : url;
    }
}
