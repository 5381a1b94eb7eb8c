package com.google.android.material.search;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * The search view's show/hide animation helper: the views its animator listeners (k_2, l_2) act on.
 */
public final class p_2 {
    public final SearchView a;
    public final ClippableRoundedCornerLayout c;
    public final SearchBar o;

    public p_2(SearchView searchView, SearchBar searchBar) {
        this.a = searchView;
        this.c = searchView.rootView;
        this.o = searchBar;
    }
}
