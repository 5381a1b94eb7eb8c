/*
 * Binds a phone number to the account: the number and the received code go to bindMobile, then a
 * success toast shows and the page closes. onSmsCodeSent locks the send button behind a 60-second
 * countdown, and onDestroy cancels that timer. ForgetPassword reuses the same layout, send-code
 * handling and countdown, adds two password fields, and swaps the button's action for a password
 * reset.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.ToastUtils2;

import api.ApiService;
import api.HttpSuccessObserver;
import login.MovieHostStore;

/**
 * Binds a phone number: send a code to the number (then wait 60 s before another), enter it, bind.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * The running countdown, if any; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    public final View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initToolbarStatus();
        setToolBarTitle("绑定手机");
        // The send-code tap is handed to SearchClickDispatcher with code 20 and this page.
        findViewById(R.id.tv_send_code).setOnClickListener(new SearchClickDispatcher(20, this));
        findViewById(R.id.btn_bind).setOnClickListener(v -> ApiService.get()
                .bindMobile(((EditText) findViewById(R.id.et_number)).getText().toString(),
                        ((EditText) findViewById(R.id.et_code)).getText().toString())
                .compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<Object>(this, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtils2.show(BindPhoneActivity.this, "绑定成功");
                        finish();
                    }
                }));
    }

    /**
     * Disables the send button and runs a 60 s timer that ticks each second; each tick shows the
     * whole seconds left, rounded down, so 42 700 ms shows "42s". When the timer finishes, the
     * button is enabled again with its "获取验证码" text. Each call starts a new timer, and
     * countDownTimer keeps only the latest one.
     */
    public void onSmsCodeSent() {
        TextView send = findViewById(R.id.tv_send_code);
        send.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                send.setEnabled(true);
                send.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Null until onSmsCodeSent has run; cancelling stops further ticks and keeps onFinish from
        // touching the views of a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** /user/forgetPassword: a code sent to the number as on this page, then a new password for the number's account. */
    public static final class ForgetPassword extends BindPhoneActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // super.onCreate sets up the layout and the send-code handling; the bind listener it
            // installs is replaced below, because a view holds only one click listener.
            super.onCreate(savedInstanceState);
            setToolBarTitle("找回密码");
            EditText pwd = findViewById(R.id.et_pwd), pwd2 = findViewById(R.id.et_pwd2);
            pwd.setVisibility(View.VISIBLE);
            pwd2.setVisibility(View.VISIBLE);
            TextView reset = findViewById(R.id.btn_bind);
            reset.setText("重置密码");
            reset.setOnClickListener(v -> {
                // Checks that both new-password fields are filled and equal; only then is the
                // reset sent.
                if (UpdatePasswordActivity.checked(this, pwd, pwd2)) {
                    // Sends the number, the code and both password entries.
                    ApiService.get().resetPassword(((EditText) findViewById(R.id.et_number)).getText().toString(),
                                    ((EditText) findViewById(R.id.et_code)).getText().toString(), pwd.getText().toString(), pwd2.getText().toString())
                            .compose(new ActivityLoadingTransformer<>(this)).subscribe(new MovieHostStore(this, "密码已重置"));
                }
            });
        }
    }
}
