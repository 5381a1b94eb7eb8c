package com.ralrenia.cache.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own.
 */
public class BaseApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
