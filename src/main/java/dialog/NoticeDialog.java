package dialog;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** A notice with a title, a text and a close button, which tells cancelListener. */
public class NoticeDialog extends ConfirmDialog {

    public interface Listener {
        void onCancel();
    }

    public Listener cancelListener;

    public NoticeDialog(Context context) {
        super(context);
        setCancelText("关闭");
        btnConfirm.setVisibility(View.GONE);
        setOnCancelListener(d -> cancelClicked());
    }

    @Override
    protected void cancelClicked() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        } else {
            dismiss();
        }
    }
}
