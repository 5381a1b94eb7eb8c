package com.google.android.material.search;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the activity in b (kind 24, StarDetailActivity): closes it.
 */
public final class f_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public f_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.b).finish();
    }
}
