/*
 * Tap listener for the star filter's gender grid. It marks the tapped position in the adapter and
 * stores that position as a string in the activity's genderId. Example: tapping the third item
 * sets genderId to "2".
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.adapter.StarFilterAdapter;

/**
 * Marks the tapped gender; its position is the gender id (0 all, 1 male, 2 female, 3 neutral).
 */
public final class GenderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StarFilterAdapter adapter;
    public final StarsActivity activity;

    public GenderItemClickListener(StarFilterAdapter starFilterAdapter, StarsActivity starsActivity) {
        this.adapter = starFilterAdapter;
        this.activity = starsActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        adapter.setSelectedPosition(position);
        activity.genderId = String.valueOf(position);
    }
}
