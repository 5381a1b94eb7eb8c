package com.ralrenia.cache.utils;

/**
 * CacheUtils under the name the login code uses.
 */
public final class CacheUtil {
    public static final Companion Companion = new Companion();

    private CacheUtil() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void save(String value, String key) {
            CacheUtils.Store.put(value, key);
        }
    }
}
