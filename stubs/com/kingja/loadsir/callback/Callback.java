// Stand-in for LoadSir's Callback (com.kingja.loadsir), not served by Maven Central: one status page.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/** A status page (empty, error, loading...) drawn from the layout that {@link #onCreateView()} names. */
public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    @LayoutRes
    protected abstract int onCreateView();

    /** The page (LoadLayout keeps it); a tap on it asks {@code reloadListener} to load again. */
    public View getRootView(Context context, ViewGroup parent, OnReloadListener reloadListener) {
        View rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        if (reloadListener != null) {
            rootView.setOnClickListener(reloadListener::onReload);
        }
        return rootView;
    }
}
