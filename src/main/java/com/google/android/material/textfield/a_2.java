package com.google.android.material.textfield;

import android.view.View;

import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.main.StarMoviesActivity;
import com.ralrenia.cache.ui.page.main.StarsActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import org.greenrobot.eventbus.EventBus;

import api.ApiService;
import api.HttpSuccessObserver;
import app.ui.dialog.CaptchaDialog;
import events.FollowStateEvent;

/**
 * Click listener whose kind a picks the action on b: 9 closes the CaptchaDialog, 21 leaves
 * MyFootprintFragment's screen, 26 follows or unfollows the star of StarMoviesActivity, and any
 * other kind (27) clears StarsActivity's filters.
 */
public final class a_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 9:
                ((CaptchaDialog) this.b).dismiss();
                return;
            case 21:
                ((MyFootprintFragment) this.b).requireActivity().finish();
                return;
            case 26: {
                StarMoviesActivity activity = (StarMoviesActivity) this.b;
                int status = activity.isSubscribed == 1 ? 0 : 1;
                ApiService.get().followStar(activity.starId).compose(new ActivityLoadingTransformer<>(activity)).subscribe(new HttpSuccessObserver<Object>(activity, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        activity.isSubscribed = status;
                        activity.updateFollowButton();
                        EventBus.getDefault().post(new FollowStateEvent(activity.starId, status));
                    }
                });
                return;
            }
            default:
                ((StarsActivity) this.b).resetFilter();
        }
    }
}
