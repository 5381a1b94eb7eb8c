package app.ui.dialog;

import android.view.View;

import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagDialogFragment;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import org.greenrobot.eventbus.EventBus;

import api.ApiService;
import api.HttpSuccessObserver;
import app.helper.AppSession;
import events.FollowStateEvent;

/**
 * Click listener whose kind picks the action on target: 24 follows or unfollows the star of
 * StarDetailActivity, 25 closes TagDialogFragment, and any other kind (27) skips the splash
 * advert.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 24: {
                StarDetailActivity activity = (StarDetailActivity) this.target;
                String starId = activity.starId;
                int status = activity.followState == 1 ? 0 : 1;
                // The screen takes the new state from the event, as the star's other screens do.
                ApiService.get().followStar(starId).compose(new ActivityLoadingTransformer<>(activity)).subscribe(new HttpSuccessObserver<Object>(activity, false) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        EventBus.getDefault().post(new FollowStateEvent(starId, status));
                    }
                });
                return;
            }
            case 25:
                ((TagDialogFragment) this.target).dismiss();
                return;
            default:
                AppSession.closeSignal.setValue(true);
        }
    }
}
