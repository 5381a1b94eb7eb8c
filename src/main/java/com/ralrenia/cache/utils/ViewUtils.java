package com.ralrenia.cache.utils;

import android.widget.TextView;

/**
 * Sets a TextView's text, showing a null text as empty.
 */
public class ViewUtils {

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setTitleText(TextView view, CharSequence text) {
        setText(view, text);
    }
}
