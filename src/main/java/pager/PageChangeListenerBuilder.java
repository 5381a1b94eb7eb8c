/*
 * Turns a ViewPager page-change listener into a holder for one page-selected action. The overload
 * taking a function stores it, replacing any earlier one, and the framework's onPageSelected(int)
 * calls it with the new position; scroll callbacks do nothing.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A page-change listener assembled from the actions a pager config hands it.
 */
public final class PageChangeListenerBuilder implements ViewPager.OnPageChangeListener {
    private Function1<? super Integer, Unit> pageSelected;

    public void onPageSelected(Function1<? super Integer, Unit> action) {
        this.pageSelected = action;
    }

    @Override
    public void onPageSelected(int position) {
        // With no action set, page selections are ignored.
        if (pageSelected != null) {
            pageSelected.invoke(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
