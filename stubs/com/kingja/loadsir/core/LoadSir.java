// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir), not served by Maven Central: status pages over a view.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /**
     * Wraps {@code target} (a View, or an Activity's content view) in a {@link LoadLayout} that
     * takes its place in its parent. A tap on a status page calls {@code onReloadListener}.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup frame = ((Activity) target).findViewById(android.R.id.content);
            content = frame.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be a View or an Activity: " + target);
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = 0;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, onReloadListener);
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        return new LoadService<>(loadLayout);
    }
}
