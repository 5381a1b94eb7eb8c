/*
 * Fills itself with a ViewPager2 and moves it on one page every INTERVAL milliseconds, wrapping
 * from the last page to the first. The turn runnable reposts itself, so it runs until removed;
 * setAdapter restarts it and detaching from the window stops it.
 */
package com.ralrenia.cache.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import bannerkit.BaseBannerAdapter;

/**
 * A banner: pages of its adapter that turn by themselves every three seconds, round and round.
 */
public class BannerView<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With no adapter or a single page the pager stays put, but the runnable still
            // reschedules itself.
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
            if (count > 1) {
                // For example, with 3 pages at page 2, (2 + 1) % 3 turns back to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        pager.setAdapter(adapter);
        // Removing first keeps a second setAdapter call from leaving two timers running.
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
