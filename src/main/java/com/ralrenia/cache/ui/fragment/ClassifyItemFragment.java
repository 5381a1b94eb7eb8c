/*
 * Supplies MovieGridFragment with one category's movie request. onCreate reads the arguments into
 * fields, and request(page) builds the query from them each time the grid loads a page, so
 * onCreate must run before the first load.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;

import api.ApiService;
import io.reactivex.Observable;

/**
 * The movies of one category (arguments "id", "key", "userAgent", or a route's "category_id" and
 * "type_id"); a tap plays the movie and
 * reports the cover click.
 */
public final class ClassifyItemFragment extends MovieGridFragment {
    /**
     * Read from argument "id" in onCreate. It is 0 when the fragment was opened through the route,
     * which passes no "id"; request then relies on "category_id" instead.
     */
    public int classifyId;
    public String mKey;
    public String mItemUserAgent;

    public static ClassifyItemFragment newInstance(int classifyId, String key, String userAgent) {
        ClassifyItemFragment fragment = new ClassifyItemFragment();
        Bundle args = new Bundle();
        args.putInt("id", classifyId);
        args.putString("key", key);
        args.putString("userAgent", userAgent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when "id" is absent.
        classifyId = requireArguments().getInt("id");
        mKey = requireArguments().getString("key");
        mItemUserAgent = requireArguments().getString("userAgent");
    }

    @Override
    protected int clickKind() {
        return 3;
    }

    @Override
    protected Observable<BaseEntity<ListEntity<Movies>>> request(int page) {
        Bundle args = requireArguments();
        // A route's "category_id" takes precedence over classifyId, and "type_id" falls back to
        // "". For example, newInstance(5, ...) with no route extras requests ("5", "", "", "",
        // page, 12).
        return ApiService.get().getFilteredMovies(args.getString("category_id", String.valueOf(classifyId)), args.getString("type_id", ""), "", "", page, 12);
    }
}
