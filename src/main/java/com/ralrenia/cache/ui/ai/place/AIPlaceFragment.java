package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.base.ViewClickDispatcher;

/**
 * The AI place: its refresh button asks for a new AI token (or the login page when logged out).
 */
public final class AIPlaceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("AI 广场");
        View refresh = view.findViewById(R.id.iv_refresh);
        refresh.setVisibility(View.VISIBLE);
        refresh.setOnClickListener(new ViewClickDispatcher(8, this));
    }
}
