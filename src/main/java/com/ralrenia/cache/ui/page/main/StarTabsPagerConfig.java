/*
 * Keeps the activity's sortType in step with the selected tab; it only sets the field.
 */
package com.ralrenia.cache.ui.page.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pager.PageChangeListenerBuilder;

/**
 * The star list's tab changes: sortType follows the selected tab (1..4).
 */
public final class StarTabsPagerConfig implements Function1<PageChangeListenerBuilder, Unit> {
    public final StarsActivity activity;

    public StarTabsPagerConfig(StarsActivity starsActivity) {
        this.activity = starsActivity;
    }

    @Override
    public Unit invoke(PageChangeListenerBuilder builder) {
        builder.onPageSelected(position -> {
            // Tab positions are zero-based, so position 0 gives sortType 1 and position 3 gives 4.
            activity.sortType = position + 1;
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
