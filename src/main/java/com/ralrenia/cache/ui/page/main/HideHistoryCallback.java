/*
 * On a successful request, hides the search-history header and the history list in the function
 * activity, and ignores the response body. The activity and false are passed to the base observer,
 * which handles failures.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import api.HttpSuccessObserver;

import com.ralrenia.cache.R;

public final class HideHistoryCallback extends HttpSuccessObserver<Object> {
    public final FunctionActivity activity;

    public HideHistoryCallback(FunctionActivity functionActivity) {
        super(functionActivity, false);
        this.activity = functionActivity;
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        ((RelativeLayout) this.activity._$_findCachedViewById(R.id.rl_his_search)).setVisibility(View.GONE);
        ((RecyclerView) this.activity._$_findCachedViewById(R.id.tfl_history)).setVisibility(View.GONE);
    }
}
