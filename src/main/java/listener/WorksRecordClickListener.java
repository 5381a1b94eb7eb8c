package listener;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog.TipsDialog;

/**
 * "作品记录" of the submitted-job tips: opens the AI creation list on the job type's page.
 */
public final class WorksRecordClickListener implements TipsDialog.OnConfirmListener {
    public final FragmentActivity activity;
    public final int type;

    public WorksRecordClickListener(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onConfirm() {
        ARouter.getInstance().build("/ai/creationList").withInt("position", type).navigation(activity);
    }
}
