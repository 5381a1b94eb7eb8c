package com.google.android.material.search;

/**
 * h_2 under the name TagDialogFragment registers its commit button with.
 */
public final class SearchClickDispatcher extends h_2 {
    public SearchClickDispatcher(int i, Object obj) {
        super(i, obj);
    }
}
