/*
 * Gives MovieGridFragment the request for one page of a category's movies and a click kind. It
 * also keeps the "sort" and "userAgent" arguments in fields.
 */
package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.MovieGridFragment;

import api.ApiService;
import io.reactivex.Observable;

/**
 * All the movies of a category (arguments "id", "" for every category, "sort", "userAgent"); a
 * tap reports the cover click and plays the movie.
 */
public final class HomeMoreTwoFragment extends MovieGridFragment {
    public String mSort;
    public String mItemUserAgent;

    public static HomeMoreTwoFragment newInstance(String categoryId, String sort, String userAgent) {
        HomeMoreTwoFragment fragment = new HomeMoreTwoFragment();
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        args.putString("sort", sort);
        args.putString("userAgent", userAgent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the fields are set before any view exists.
        mSort = requireArguments().getString("sort");
        mItemUserAgent = requireArguments().getString("userAgent");
    }

    @Override
    protected int clickKind() {
        return 5;
    }

    @Override
    protected Observable<BaseEntity<ListEntity<Movies>>> request(int page) {
        // Only the "id" argument filters; the three middle filters are passed empty, and each page
        // asks for 12 movies.
        return ApiService.get().getFilteredMovies(requireArguments().getString("id"), "", "", "", page, 12);
    }
}
