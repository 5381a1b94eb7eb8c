package com.ralrenia.cache.utils;

/**
 * CacheUtils.Store under the name the settings code uses.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static Object get(Object defaultValue, String key) {
        return CacheUtils.Store.get(defaultValue, key);
    }

    public static void put(Object value, String key) {
        CacheUtils.Store.put(value, key);
    }
}
