package com.ralrenia.cache.ui.page.main;

import android.view.View;

import com.ralrenia.cache.utils.CountdownTimer;

import app.helper.AppSession;

/**
 * The splash's skip countdown: shows the skip button, the seconds left on it, and sends the
 * splash home when the time is up.
 */
public final class WelcomeCountdown implements CountdownTimer.Callback {
    public final WelComeActivity activity;

    public WelcomeCountdown(WelComeActivity welComeActivity) {
        this.activity = welComeActivity;
    }

    @Override
    public void start() {
        activity.flSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(int secondsLeft) {
        activity.tvJump.setText(String.valueOf(secondsLeft));
    }

    @Override
    public void onFinish() {
        AppSession.closeSignal.setValue(true);
    }
}
