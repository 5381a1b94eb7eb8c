package dialogs;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** Shows the result of an action; its button tells successListener. */
public class ResultDialog extends ConfirmDialog {

    public ResultReporter.OnSuccessListener successListener;

    public ResultDialog(Context context, String result) {
        super(context);
        setContentText(result);
        btnCancel.setVisibility(View.GONE);
    }

    @Override
    protected void confirm() {
        if (successListener != null) {
            successListener.onSuccess();
        } else {
            dismiss();
        }
    }
}
