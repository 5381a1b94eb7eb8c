/*
 * Feeds MovieGridFragment with the movies of the tag ids given in the "tag_id" argument, and uses
 * click kind 4 for taps.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesAndTag;

import api.ApiService;
import io.reactivex.Observable;

/**
 * The movies of some tags (argument "tag_id", ids joined with ","); a tap plays the movie.
 */
public final class TagSubFragment extends MovieGridFragment {

    public static TagSubFragment newInstance(String tagIds) {
        TagSubFragment fragment = new TagSubFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tagIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int clickKind() {
        return 4;
    }

    @Override
    protected Observable<BaseEntity<ListEntity<MoviesAndTag>>> request(int page) {
        // The id string is sent as given and the page as a string. For example, "3,7" on page 2
        // sends ("3,7", "2"). No page size is passed.
        return ApiService.get().getTagMovies(requireArguments().getString("tag_id"), String.valueOf(page));
    }
}
