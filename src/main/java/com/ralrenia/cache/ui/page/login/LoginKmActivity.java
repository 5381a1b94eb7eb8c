/*
 * Password login for the app's own account on the shared login layout. The right text switches to
 * SMS login, and the game-login link opens LoginBYActivity. The button sends the typed name and
 * password to loginByPassword. LoginObserver handles the result; LoginKmSmsActivity reuses it, so
 * both logins store a new auth the same way.
 */
package com.ralrenia.cache.ui.page.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.CacheUtil;
import com.ralrenia.cache.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import api.ApiService;
import api.HttpSuccessObserver;
import app.helper.AuthStore;
import json.JsonHelper;

/**
 * The app's login with account and password; "短信登录" switches to the SMS login, "游戏账号登录"
 * opens the game account's login.
 */
public final class LoginKmActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarStatus();
        setToolBarTitle("登录");
        getRightText().setText("短信登录");
        // This page finishes after starting the SMS page, so the two login pages replace each
        // other instead of stacking.
        getRightText().setOnClickListener(v -> {
            startActivity(new Intent(this, LoginKmSmsActivity.class));
            finish();
        });
        View gameLogin = findViewById(R.id.tv_login_by);
        gameLogin.setVisibility(View.VISIBLE);
        gameLogin.setOnClickListener(v -> startActivity(new Intent(this, LoginBYActivity.class)));
        // Both fields are read at click time and sent as typed. No empty check is made here.
        findViewById(R.id.btn_login).setOnClickListener(v -> ApiService.get()
                .loginByPassword(((EditText) findViewById(R.id.et_user_name)).getText().toString(),
                        ((EditText) findViewById(R.id.et_pwd)).getText().toString())
                .compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new LoginObserver(this)));
    }

    /** Keeps the new auth as the app's, asks the home page to reload the user, closes the page. */
    static final class LoginObserver extends HttpSuccessObserver<Auth> {
        private final Activity activity;

        LoginObserver(Activity activity) {
            super(activity, false);
            this.activity = activity;
        }

        @Override
        public void onHandleSuccess(Auth auth) {
            // The auth is set in memory, then its JSON is saved under AuthStore.cacheKey(), and
            // only then is the event posted. So anything handling UpdateUserLocalDataEvent finds
            // AuthStore.auth already holding the new login.
            AuthStore.auth = auth;
            CacheUtil.Companion.save(JsonHelper.instance.toJson(auth), AuthStore.cacheKey());
            EventBus.getDefault().post(new UpdateUserLocalDataEvent());
            ToastUtils2.show(activity, "登录成功");
            activity.finish();
        }
    }
}
