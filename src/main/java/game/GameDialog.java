package game;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

import app.ui.dialog.ActionHandler;

/** Asks the player to bind a phone first; confirm closes it and opens phone binding. */
public class GameDialog extends ConfirmDialog {

    public interface ConfirmListener {
        void onBindPhoneConfirmed();
    }

    public ConfirmListener confirmListener;

    public GameDialog(Context context) {
        super(context);
        setContentText("请先绑定手机号");
        setConfirmText("去绑定");
        confirmListener = new ActionHandler(0, this);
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
