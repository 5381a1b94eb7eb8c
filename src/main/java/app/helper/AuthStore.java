package app.helper;

import com.ralrenia.cache.bean.Auth;

/**
 * The signed-in user's auth, kept in memory and stored as JSON under cacheKey().
 */
public final class AuthStore {
    public static Auth auth;

    public static String cacheKey() {
        return "auth";
    }
}
