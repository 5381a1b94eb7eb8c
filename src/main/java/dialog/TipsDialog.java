package dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/**
 * Tips with a title, a text, an optional description line (tvDesc), cancel and confirm; confirm
 * tells confirmListener, and dismissListener hears when the dialog closes.
 */
public class TipsDialog extends ConfirmDialog {

    public interface OnConfirmListener extends ConfirmDialog.OnConfirmListener {
    }

    public OnConfirmListener confirmListener;
    public DialogInterface.OnDismissListener dismissListener;

    public TipsDialog(FragmentActivity activity, boolean showCancel, boolean cancelable) {
        super(activity);
        btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        setCancelable(cancelable);
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
    }

    @Override
    protected void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
