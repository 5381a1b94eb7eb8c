/*
 * Turns one view click into an action chosen by the kind given at construction, casting target to
 * the type that kind expects. For the follow toggle it calls the follow API, and only once the
 * request succeeds does it set the activity's isSubscribed, redraw the follow button and post a
 * FollowStateEvent so other screens get the new state.
 */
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
 * Click listener whose kind picks the action on the target: 9 closes the CaptchaDialog, 21 leaves
 * MyFootprintFragment's screen, 26 follows or unfollows the star of StarMoviesActivity, and any
 * other kind (27) clears StarsActivity's filters.
 */
public final class TextFieldClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any kind other than 9, 21 or 26 falls to the StarsActivity
     * branch, so target must match its kind's type or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TextFieldClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 9:
                ((CaptchaDialog) this.target).dismiss();
                return;
            case 21:
                ((MyFootprintFragment) this.target).requireActivity().finish();
                return;
            case 26: {
                StarMoviesActivity activity = (StarMoviesActivity) this.target;
                // The new state is worked out before the request: 1 becomes 0 and any other value
                // becomes 1, so an isSubscribed of 0 gives status 1.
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
                ((StarsActivity) this.target).resetFilter();
        }
    }
}
