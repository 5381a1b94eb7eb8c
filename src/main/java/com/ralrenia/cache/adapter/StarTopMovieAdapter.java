package com.ralrenia.cache.adapter;

import androidx.activity.w_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Movies;

/**
 * The star's top videos in a horizontal strip, each card with its vertical cover.
 */
public class StarTopMovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {

    public StarTopMovieAdapter() {
        super(R.layout.item_star_top_movie);
    }

    @Override
    protected void convert(BaseViewHolder helper, Movies item) {
        w_2.bindMovieItem(mContext, helper, item, true);
    }
}
