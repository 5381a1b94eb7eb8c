// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir), not served by Maven Central.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/** Holds the content and the status pages over it; exactly one of them is visible. */
public class LoadLayout extends FrameLayout {
    private final View content;
    private final Callback.OnReloadListener reloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadLayout(Context context, View content, Callback.OnReloadListener reloadListener) {
        super(context);
        this.content = content;
        this.reloadListener = reloadListener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View page(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            Callback callback;
            try {
                // Any Callback class is built on first use here; the library throws unless that
                // callback was registered beforehand.
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("callback " + callbackClass.getName() + " needs a no-argument constructor", e);
            }
            page = callback.getRootView(getContext(), this, reloadListener);
            page.setVisibility(GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.put(callbackClass, page);
        }
        return page;
    }

    void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    View getContent() {
        return content;
    }
}
