package com.ralrenia.cache.utils;

/**
 * ViewUtils under its other name.
 */
public final class TextViewUtils extends ViewUtils {
}
