/*
 * Inflates the shared AI page layout and sets its title. It then shows the action button as
 * "我的作品"; a click on it goes to SearchClickDispatcher with code 7 and this fragment.
 */
package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;

/**
 * The AI face page (argument "type"); "我的作品" opens the creation list.
 */
public final class AIFaceFragment extends BaseFragment {
    public int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments, type is 0. A Bundle with no "type" key also gives 0, the default of
        // getInt.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        ((TextView) view.findViewById(R.id.tv_title)).setText("AI 换脸");
        TextView works = view.findViewById(R.id.btn_action);
        works.setText("我的作品");
        works.setVisibility(View.VISIBLE);
        works.setOnClickListener(new SearchClickDispatcher(7, this));
    }
}
