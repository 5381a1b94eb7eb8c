package offsite;

import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;

import api.HttpSuccessObserver;

/**
 * The off-site confirmation: once the server has it, the prompt closes.
 */
public final class OffSiteObserver extends HttpSuccessObserver<Object> {
    public final OffSiteDialogActivity activity;

    public OffSiteObserver(OffSiteDialogActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        activity.finish();
    }
}
