package game;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** Asks the player to bind a phone first; confirm tells confirmListener. */
public class GameDialog extends ConfirmDialog {

    public interface ConfirmListener {
        void onBindPhoneConfirmed();
    }

    public ConfirmListener confirmListener;

    public GameDialog(Context context) {
        super(context);
        setContentText("请先绑定手机号");
        setConfirmText("去绑定");
    }

    @Override
    protected void confirm() {
        if (confirmListener != null) {
            confirmListener.onBindPhoneConfirmed();
        } else {
            dismiss();
        }
    }
}
