/*
 * Stores objects as Gson JSON strings in CacheUtils.Store and reads them back into a given class;
 * putting null writes an empty string, which get then returns as null.
 */
package com.ralrenia.cache.utils;

import android.text.TextUtils;

/**
 * Objects kept in the app's store as JSON.
 */
public final class SpUtils {
    private SpUtils() {
    }

    public static <T> T get(Class<T> type, String key) {
        String json = (String) CacheUtils.Store.get("", key);
        return TextUtils.isEmpty(json) ? null : GsonUtils.getGson().fromJson(json, type);
    }

    public static void put(Object value, String key) {
        CacheUtils.Store.put(value == null ? "" : GsonUtils.getGson().toJson(value), key);
    }
}
