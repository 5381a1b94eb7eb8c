/*
 * Overrides the confirm dialog's cancel button so that it goes to closeListener when one is set.
 */
package dialogs;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** The withdrawal dialog; its close button tells closeListener. */
public class WithdrawDialog extends ConfirmDialog {

    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener closeListener;

    public WithdrawDialog(Context context) {
        super(context);
    }

    @Override
    protected void cancelClicked() {
        // A set listener replaces the dismiss, so it must close the dialog itself if it should go
        // away.
        if (closeListener != null) {
            closeListener.onClose();
        } else {
            dismiss();
        }
    }
}
