package dialog;

import android.content.Context;

/** The app's confirm dialog, under the name the pages of this package use. */
public class ConfirmDialog extends com.ralrenia.cache.dialog.base.ConfirmDialog {

    public interface Listener extends OnConfirmListener {
    }

    public ConfirmDialog(Context context) {
        super(context);
    }
}
