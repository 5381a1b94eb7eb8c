/*
 * Lays out the tag dialog's grid: items of view type 1 share a row, one span each, while every
 * other item, and every item before the fragment has an adapter, fills a whole row.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TagDialogFragment fragment;
    public final GridLayoutManager layoutManager;

    public ProductSpanSizeLookup(TagDialogFragment tagDialogFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = tagDialogFragment;
        this.layoutManager = gridLayoutManager;
    }

    /**
     * View type 1 takes a span of 1. Every other type, and every position while the fragment's
     * adapter is null, takes layoutManager.getSpanCount().
     */
    @Override
    public final int getSpanSize(int i) {
        boolean singleSpan;
        BaseQuickAdapter baseQuickAdapter = this.fragment.expandableAdapter;
        if (baseQuickAdapter == null) {
            return this.layoutManager.getSpanCount();
        }
        // With a span count of 3, three type-1 items fit on one row, while a header of another
        // type takes all 3 spans.
        int itemViewType = baseQuickAdapter.getItemViewType(i);
        if (itemViewType == 1) {
            singleSpan = true;
        } else {
            singleSpan = false;
        }
        if (!singleSpan) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
