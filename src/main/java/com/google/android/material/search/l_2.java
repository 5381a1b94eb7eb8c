package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.animation.AnimatableView;

/**
 * On start, shows c and hides the search bar's center view. On end, marks the search view SHOWN.
 */
public final class l_2 extends AnimatorListenerAdapter {
    public final p_2 a;

    public l_2(p_2 helper) {
        this.a = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        p_2 helper = this.a;
        if (!helper.a.isAdjustNothingSoftInputMode()) {
            helper.a.requestFocusAndShowKeyboardIfNeeded();
        }
        // This state is set whether or not the branch above ran.
        helper.a.setTransitionState(SearchView.TransitionState.SHOWN);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        p_2 helper = this.a;
        helper.c.setVisibility(View.VISIBLE);
        SearchBar searchBar = helper.o;
        searchBar.getClass();
        View centerView = searchBar.getCenterView();
        if (centerView instanceof AnimatableView) {
            ((AnimatableView) centerView).stopAnimation();
        }
        if (centerView != null) {
            // Alpha 0 hides the view but leaves the layout unchanged.
            centerView.setAlpha(0.0f);
        }
    }
}
