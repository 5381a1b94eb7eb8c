/*
 * Shows short toasts with the application context, and hands the work to the main looper when
 * called from another thread.
 */
package com.ralrenia.cache.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralrenia.cache.PlayerApplication;

/**
 * Short toasts, shown on the main thread whatever thread asks.
 */
public class ToastUtils {
    public static void showToast(Context context, CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null context falls back to PlayerApplication.appContext, and the posted lambda
        // captures only the application context, not the caller's.
        Context appContext = (context != null ? context : PlayerApplication.appContext).getApplicationContext();
        // Off the main thread the toast is posted to the main looper rather than made on the
        // calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }
}
