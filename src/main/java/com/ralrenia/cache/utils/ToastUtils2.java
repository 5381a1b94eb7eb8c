package com.ralrenia.cache.utils;

/**
 * ToastUtils under its other name.
 */
public final class ToastUtils2 extends ToastUtils {
}
