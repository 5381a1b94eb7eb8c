package app.dispatch;

import android.app.Activity;
import android.app.Dialog;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/**
 * Confirm button of a blocking notice (kind 11, the splash's emulator notice): closes the notice
 * and the activity behind it.
 */
public final class DialogCallback implements ConfirmDialog.OnConfirmListener {
    public final Activity activity;
    public final int kind;
    public final Dialog dialog;

    public DialogCallback(Activity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.finish();
    }
}
