/*
 * Shows a result text in the confirm dialog with only its confirm button.
 */
package dialogs;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

import app.dispatch.CallbackDispatcher;

/** Shows the result of an action; its button closes it. */
public class ResultDialog extends ConfirmDialog {

    public ResultReporter.OnSuccessListener successListener;

    public ResultDialog(Context context, String result) {
        super(context);
        setContentText(result);
        btnCancel.setVisibility(View.GONE);
        // A listener is set by default, so confirm goes to a CallbackDispatcher built with this
        // dialog unless successListener is replaced.
        successListener = new CallbackDispatcher(13, this);
    }

    @Override
    protected void confirm() {
        // Only a null successListener makes confirm dismiss directly.
        if (successListener != null) {
            successListener.onSuccess();
        } else {
            dismiss();
        }
    }
}
