/*
 * Handles the tag-list response for the function activity by showing or hiding the tag row. Errors
 * are ignored, so after a failed request the row keeps the visibility it already had.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import android.widget.LinearLayout;

import api.HttpSuccessObserver;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ListEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the tag row only when the response holds at least one tag. Null or empty lists hide it.
 */
public final class TagListCallback extends HttpSuccessObserver {
    public final FunctionActivity activity;

    public TagListCallback(FunctionActivity functionActivity) {
        super(functionActivity, false);
        this.activity = functionActivity;
    }

    /**
     * Empty on purpose relative to the base class: no toast and no view change on failure.
     */
    @Override // api.HttpSuccessObserver
    public final void onHandleError(String str) {
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        ListEntity listEntity = (ListEntity) obj;
        // A null response throws here, before any visibility change.
        Intrinsics.checkNotNullParameter(listEntity, "t");
        if (listEntity.getList() == null || listEntity.getList().size() == 0) {
            ((LinearLayout) this.activity._$_findCachedViewById(R.id.lltTags)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.activity._$_findCachedViewById(R.id.lltTags)).setVisibility(View.VISIBLE);
        }
    }
}
