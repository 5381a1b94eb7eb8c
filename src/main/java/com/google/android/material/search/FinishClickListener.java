package com.google.android.material.search;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the activity in target (kind 24, StarDetailActivity): closes it.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.target).finish();
    }
}
