/*
 * Keeps the product image counter in step with the banner: on each page selection it writes the
 * one-based page number and the banner's real item count into the index label.
 */
package com.ralrenia.cache.ui.page.main;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.R;
import com.stx.xhb.xbanner.XBanner;

public final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ProductDetailActivity activity;

    public ProductPageChangeListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        int bannerId = R.id.iv_top;
        ProductDetailActivity productDetailActivity = this.activity;
        // Converts the zero-based page to one-based; page 0 of a 5-image banner shows "1/5".
        String str = (i + 1) + "/" + ((XBanner) productDetailActivity._$_findCachedViewById(bannerId)).getRealCount();
        ((TextView) productDetailActivity._$_findCachedViewById(R.id.tvPicIndex)).setText(str);
    }
}
