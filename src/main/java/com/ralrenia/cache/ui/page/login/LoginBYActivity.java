/*
 * Login screen for a game account, reusing the shared login layout. The toolbar's right text opens
 * RegisterBYActivity. Login-button clicks go to a ViewClickDispatcher built with code 16 and this
 * activity.
 */
package com.ralrenia.cache.ui.page.login;

import android.content.Intent;
import android.os.Bundle;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;

/**
 * The game account's login; "注册" opens the game account's registration.
 */
public final class LoginBYActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarStatus();
        setToolBarTitle("游戏账号登录");
        getRightText().setText("注册");
        getRightText().setOnClickListener(v -> startActivity(new Intent(this, RegisterBYActivity.class)));
        findViewById(R.id.btn_login).setOnClickListener(new ViewClickDispatcher(16, this));
    }
}
