package com.google.android.material.search;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * The search view's show/hide animation helper: the views its animator listeners
 * (CornerRadiusUpdateListener, ShowAnimatorListener) act on.
 */
public final class SearchViewAnimationViews {
    public final SearchView searchView;
    public final ClippableRoundedCornerLayout rootView;
    public final SearchBar searchBar;

    public SearchViewAnimationViews(SearchView searchView, SearchBar searchBar) {
        this.searchView = searchView;
        this.rootView = searchView.rootView;
        this.searchBar = searchBar;
    }
}
