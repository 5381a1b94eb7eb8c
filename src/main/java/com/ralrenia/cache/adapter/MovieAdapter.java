package com.ralrenia.cache.adapter;

import androidx.activity.w_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Movies;

/**
 * A grid of movies, each bound as a movie card with its horizontal cover.
 */
public class MovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {

    public MovieAdapter() {
        super(R.layout.item_movie);
    }

    @Override
    protected void convert(BaseViewHolder helper, Movies item) {
        w_2.bindMovieItem(mContext, helper, item, false);
    }
}
