/*
 * Renders the welcome screen's advert banner, one page per advert, using the banner item layout.
 * The base adapter calls convert for each page. convert gives the holder the advert's picture and
 * makes a tap on the page reach a listener built from the activity, action code 8 and that advert.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.Advertisment;
import com.player.app.R;

import bannerkit.BannerHolder;
import bannerkit.BaseBannerAdapter;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActionClickListener;

import java.util.List;

public final class AdvertBannerAdapter extends BaseBannerAdapter<Advertisment> {

    public final WelComeActivity activity;

    @Override // bannerkit.BaseBannerAdapter
    public final void convert(BannerHolder bannerImageHolder, Advertisment item) {
        // A null advert throws here, before the holder is touched.
        Intrinsics.checkNotNullParameter(item, "item");
        bannerImageHolder.setImage(R.drawable.app_translate, 0, item.getPic());
        bannerImageHolder.itemView.setOnClickListener(new ActionClickListener(this.activity, 8, item));
    }

    public AdvertBannerAdapter(WelComeActivity welComeActivity, List<Advertisment> list) {
        super(list, R.layout.layout_item_banner);
        this.activity = welComeActivity;
    }
}
