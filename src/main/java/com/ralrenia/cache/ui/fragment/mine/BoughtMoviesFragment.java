/*
 * A MovieGridFragment that pages the bought movies and opens the detail page of the tapped one.
 */
package com.ralrenia.cache.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.MovieGridFragment;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;

import api.ApiService;
import io.reactivex.Observable;

/**
 * The user's bought movies (menu entry 16), 12 a page; a tap plays the movie.
 */
public final class BoughtMoviesFragment extends MovieGridFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called first; a listener set afterwards replaces any set earlier on the same adapter.
        super.onViewCreated(view, savedInstanceState);
        mAdapter.setOnItemClickListener((a, v, position) -> MoviesDetailActivity.start(mAdapter.getItem(position).getId()));
    }

    @Override
    protected int clickKind() {
        return -1;
    }

    @Override
    protected Observable<BaseEntity<ListEntity<Movies>>> request(int page) {
        // 12 movies a page.
        return ApiService.get().getBoughtMovies(page, 12);
    }
}
