package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** Shows the state of a running action until the action reports back. */
public class StatusDialog extends ConfirmDialog {

    public StatusDialog(Context context, String status) {
        super(context);
        setContentText(status);
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
    }
}
