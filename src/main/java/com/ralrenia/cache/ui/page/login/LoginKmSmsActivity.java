/*
 * SMS-code login for the app's account on the shared login layout. The right text first fetches a
 * captcha image; when the captcha dialog is submitted, an SMS code is requested for the typed
 * phone. The login button opens a confirmation dialog whose listener is an ActionRunner built with
 * this activity. onDialogConfirmed then logs in with phone and code and passes the result to
 * LoginKmActivity.LoginObserver. pendingCount is raised before each prompt is shown and lowered in
 * onDialogConfirmed.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.SmsCode;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.ToastUtils2;

import api.ApiService;
import api.HttpSuccessObserver;
import app.ui.dialog.CaptchaDialog;
import camera.pipeline.ActionRunner;
import dialogs.ConfirmDialog;

/**
 * The app's login with phone number and SMS code; logging in asks first, since it replaces the
 * current account.
 */
public final class LoginKmSmsActivity extends BaseActivity {
    /** Confirm prompts shown and not yet answered. */
    public static int pendingCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarStatus();
        setToolBarTitle("短信登录");
        EditText phone = findViewById(R.id.et_user_name);
        phone.setHint("手机号");
        ((EditText) findViewById(R.id.et_pwd)).setHint("验证码");
        getRightText().setText("获取验证码");
        getRightText().setOnClickListener(v -> {
            // An empty phone stops here with a toast, so no captcha request is made.
            if (TextUtils.isEmpty(phone.getText())) {
                ToastUtils2.show(this, "手机号不能为空");
                return;
            }
            // The code is sent once the server's picture puzzle is solved.
            ApiService.get().getCaptchaImage().compose(new ActivityLoadingTransformer<>(this))
                    .subscribe(new HttpSuccessObserver<String>(this, false) {
                        @Override
                        public void onHandleSuccess(String image) {
                            CaptchaDialog captcha = new CaptchaDialog(image);
                            // The phone is read again when the captcha is submitted rather than
                            // when the image arrived, so any edit made in between is what gets
                            // sent.
                            captcha.setSubmitListener(view -> ApiService.get().sendSmsCode("86", phone.getText().toString(), 2)
                                    .compose(new ActivityLoadingTransformer<>(LoginKmSmsActivity.this))
                                    .subscribe(new HttpSuccessObserver<SmsCode>(LoginKmSmsActivity.this, false) {
                                        @Override
                                        public void onHandleSuccess(SmsCode smsCode) {
                                            ToastUtils2.show(LoginKmSmsActivity.this, "验证码已发送");
                                        }
                                    }));
                            captcha.show(getSupportFragmentManager(), "captcha");
                        }
                    });
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContentText("登录后将切换为该手机号的账号，是否继续？");
            dialog.listener = new ActionRunner(dialog, 0, this);
            // Counted before the dialog shows. The field is static, so every instance of this page
            // shares one count.
            pendingCount++;
            dialog.show();
        });
    }

    /**
     * Both fields are read when the prompt is confirmed. On success LoginObserver stores the auth
     * and finishes this page.
     */
    public void onDialogConfirmed() {
        pendingCount--;
        ApiService.get().loginByMobile(((EditText) findViewById(R.id.et_user_name)).getText().toString(),
                        ((EditText) findViewById(R.id.et_pwd)).getText().toString())
                .compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new LoginKmActivity.LoginObserver(this));
    }
}
