/*
 * Game-account registration on the shared login layout. It reveals the second password field and
 * relabels the login button as "注册". Its clicks go to a SearchClickDispatcher built with code 14
 * and this activity.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

/**
 * The game account's registration: name, password and the password again.
 */
public final class RegisterBYActivity extends BaseActivity {

    /**
     * Looks the view up with findViewById on every call, with no cache.
     */
    public final View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarStatus();
        setToolBarTitle("注册游戏账号");
        findViewById(R.id.et_pwd2).setVisibility(View.VISIBLE);
        Button register = findViewById(R.id.btn_login);
        register.setText("注册");
        register.setOnClickListener(new SearchClickDispatcher(14, this));
    }
}
