/*
 * Hosts a confirm dialog whose dismissal finishes the activity. A 10 s timer ticks once a second,
 * shows the seconds left on the cancel button, and when done runs the close dispatcher.
 */
package com.ralrenia.cache.ui.page.dialogAct;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import app.dispatch.CallbackDispatcher;
import dialogs.ConfirmDialog;

/**
 * The off-site login prompt: confirming tells the server it was the user; unanswered, it closes
 * itself after 10 s.
 */
public final class OffSiteDialogActivity extends BaseActivity {
    public static final int initMarker = 0;
    public CountDownTimer countDownTimer;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setTitleText("异地登录提醒");
        confirm.setContentText("您的账号在其他设备登录，是否为本人操作？");
        confirm.setConfirmText("是本人");
        confirm.listener = new MultiActionListener(0, this);
        // Any way the dialog closes also ends the activity.
        confirm.setOnDismissListener(d -> finish());
        dialog = confirm;
        dialog.show();
        CallbackDispatcher close = new CallbackDispatcher(15, this);
        countDownTimer = new CountDownTimer(10_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down; for example, 7,400 ms left shows 关闭(7).
                confirm.setCancelText("关闭(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                close.onConfirm();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so onFinish cannot fire after destroy, and dismissing the
        // dialog keeps its window from outliving the activity.
        countDownTimer.cancel();
        dialog.dismiss();
        super.onDestroy();
    }
}
