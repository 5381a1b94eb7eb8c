/*
 * Drives the search view's show animation through values it reads from the shared helper: the root
 * view, the search bar and the search view itself.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.animation.AnimatableView;

/**
 * On start, shows the root view and hides the search bar's center view. On end, marks the search
 * view SHOWN.
 */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final SearchViewAnimationViews helper;

    public ShowAnimatorListener(SearchViewAnimationViews helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Focus and keyboard are requested only when the soft input mode isn't adjust-nothing; the
        // state becomes SHOWN either way.
        if (!helper.searchView.isAdjustNothingSoftInputMode()) {
            helper.searchView.requestFocusAndShowKeyboardIfNeeded();
        }
        helper.searchView.setTransitionState(SearchView.TransitionState.SHOWN);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        helper.rootView.setVisibility(View.VISIBLE);
        SearchBar searchBar = helper.searchBar;
        searchBar.getClass();
        View centerView = searchBar.getCenterView();
        // instanceof is false for null, so a missing center view skips both the stop and the alpha
        // step.
        if (centerView instanceof AnimatableView) {
            ((AnimatableView) centerView).stopAnimation();
        }
        if (centerView != null) {
            centerView.setAlpha(0.0f);
        }
    }
}
