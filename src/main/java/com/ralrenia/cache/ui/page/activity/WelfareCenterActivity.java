/*
 * Sets up the welfare page and lets one ViewClickDispatcher load the sign-in state, which
 * showSignIn then writes.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.MySignInEntity;

/**
 * The welfare centre: the sign-in state, refreshed on opening and by the refresh button.
 */
public final class WelfareCenterActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_wallet);
        initToolbarStatus();
        setToolBarTitle("福利中心");
        ViewClickDispatcher refresh = new ViewClickDispatcher(13, this);
        findViewById(R.id.iv_refresh).setOnClickListener(refresh);
        // Runs the refresh once by hand, so the first load takes the same path as a tap.
        refresh.onClick(findViewById(R.id.iv_refresh));
    }

    /**
     * For example, 5 days shows 已连续签到5天.
     */
    public void showSignIn(MySignInEntity signIn) {
        ((TextView) findViewById(R.id.tv_money)).setText("已连续签到" + signIn.getDays() + "天");
    }
}
