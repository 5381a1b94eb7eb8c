/*
 * A one-button notice on ConfirmDialog: the constructor fills the title and hint and hides the
 * cancel button, and confirm hands the tap to callback when one is set.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** A notice with a title, a hint and one button, which tells callback. */
public class HintDialog extends ConfirmDialog {

    public OnConfirmListener callback;

    public HintDialog(Context context, String title, String hint) {
        super(context);
        setTitleText(title);
        setContentText(hint);
        btnCancel.setVisibility(View.GONE);
    }

    public void setButtonText(String text) {
        setConfirmText(text);
    }

    @Override
    protected void confirm() {
        // With a callback set the dialog is not dismissed here; closing is left to the listener.
        if (callback != null) {
            callback.onConfirm();
        } else {
            dismiss();
        }
    }
}
