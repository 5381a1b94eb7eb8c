/*
 * Updates the photo index label each time the star's photo pager settles on a page.
 */
package com.ralrenia.cache.ui.page.main;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pager.PageChangeListenerBuilder;

/**
 * The star's photo pager: the page index shows as "position/count", e.g. "2/5".
 */
public final class TopImagePagerConfig implements Function1<PageChangeListenerBuilder, Unit> {
    public final StarDetailActivity activity;

    public TopImagePagerConfig(StarDetailActivity starDetailActivity) {
        this.activity = starDetailActivity;
    }

    @Override
    public Unit invoke(PageChangeListenerBuilder builder) {
        builder.onPageSelected(position -> {
            // The pager and the label are looked up on each selection rather than held in fields.
            ViewPager pager = (ViewPager) activity._$_findCachedViewById(R.id.topImageViewPager);
            // Without an adapter the count is 0. The position is zero-based, so the second of five
            // pages shows "2/5".
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            ((TextView) activity._$_findCachedViewById(R.id.tvPicIndex)).setText((position + 1) + "/" + count);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
