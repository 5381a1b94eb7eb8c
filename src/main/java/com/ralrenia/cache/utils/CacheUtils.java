/*
 * Wraps the default SPUtils store behind put and get, each choosing the SharedPreferences call
 * from the runtime type of a value.
 */
package com.ralrenia.cache.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value store, kept in SharedPreferences. Values keep their type: a Boolean, Integer,
 * Long or Float default reads back that type, anything else is a String.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static final class Store {
        private Store() {
        }

        /**
         * A Boolean, Integer, Long or Float is stored with its own typed call. Anything else is
         * stored as its toString, so a Double 1.5 becomes the String "1.5".
         */
        public static void put(Object value, String key) {
            SPUtils sp = SPUtils.getInstance();
            if (value instanceof Boolean) {
                sp.put(key, (Boolean) value);
            } else if (value instanceof Integer) {
                sp.put(key, (Integer) value);
            } else if (value instanceof Long) {
                sp.put(key, (Long) value);
            } else if (value instanceof Float) {
                sp.put(key, (Float) value);
            } else {
                sp.put(key, value == null ? null : value.toString());
            }
        }

        /**
         * The default's type picks the reader. For example, get(0, "k") returns an Integer and
         * get(false, "k") a Boolean. A stored value of another type makes SharedPreferences throw
         * ClassCastException, so the default must match what put stored.
         */
        public static Object get(Object defaultValue, String key) {
            SPUtils sp = SPUtils.getInstance();
            if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            }
            // Reached for a null default or any other type, which reads the entry as a String and
            // falls back to the default's text.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }
}
