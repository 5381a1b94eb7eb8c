/*
 * Inflates the shared AI page layout and shows its action button labelled "开始". A click goes to
 * SearchClickDispatcher with code 9 and this fragment. onActionClick only shows a toast saying the
 * feature is not yet open.
 */
package com.ralrenia.cache.ui.ai.main.undress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.utils.ToastUtils2;

/**
 * An AI image page that only opens and shows: its action edits no image and says so.
 */
public final class AIUndressFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is found as a plain View and then cast to TextView to set its label, so
        // btn_action must be a TextView or a subclass of it.
        View action = view.findViewById(R.id.btn_action);
        ((android.widget.TextView) action).setText("开始");
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new SearchClickDispatcher(9, this));
    }

    public void onActionClick() {
        ToastUtils2.show(getContext(), "该功能暂未开放");
    }
}
