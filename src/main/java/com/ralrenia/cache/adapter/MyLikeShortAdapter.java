/*
 * Binds each short video's cover image and description text into a grid cell.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ShortVideoBean;

import common.ImageLoader;

/** A grid of short videos: cover and description. */
public class MyLikeShortAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {

    public MyLikeShortAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item) {
        // The cover comes from the video's image field and the text from its description. Each
        // bind sets both, so a recycled cell shows only the current item.
        ImageLoader.load((ImageView) helper.getView(R.id.iv_cover), item.getVideo_img());
        helper.setText(R.id.tv_title, item.getVideo_desc());
    }
}
