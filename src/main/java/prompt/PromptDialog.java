package prompt;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** The app's confirm dialog, asking before an action. */
public class PromptDialog extends ConfirmDialog {

    public interface OnConfirmListener extends ConfirmDialog.OnConfirmListener {
    }

    public PromptDialog(Context context) {
        super(context);
    }
}
