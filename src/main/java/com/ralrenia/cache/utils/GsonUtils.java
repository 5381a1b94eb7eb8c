/*
 * Hands out a single Gson, created when the class loads and shared by all callers, which Gson
 * supports because its instances are thread-safe.
 */
package com.ralrenia.cache.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
