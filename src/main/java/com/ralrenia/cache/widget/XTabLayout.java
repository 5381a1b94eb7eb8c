package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs: each child view is one tab. Tapping a tab selects it (and unselects the others)
 * and reports its index; the first tab starts selected.
 */
public class XTabLayout extends LinearLayout {
    public interface OnTabSelectListener {
        void onSortModeChanged(int position);
    }

    private OnTabSelectListener onTabSelectListener;
    private int selectedPosition;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(indexOfChild(child) == selectedPosition);
        child.setOnClickListener(v -> select(indexOfChild(v)));
    }

    private void select(int position) {
        if (position < 0 || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (onTabSelectListener != null) {
            onTabSelectListener.onSortModeChanged(position);
        }
    }
}
