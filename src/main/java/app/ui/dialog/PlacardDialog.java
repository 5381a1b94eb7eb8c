/*
 * Builds a one-button ConfirmDialog. Title and content come from the constructor, the cancel
 * button is hidden, and the relabelled confirm button gets a ViewClickDispatcher of kind 2.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** The announcement: its text and a button that closes it. */
public class PlacardDialog extends ConfirmDialog {

    public PlacardDialog(Context context, String title, String content) {
        super(context);
        setTitleText(title);
        setContentText(content);
        setConfirmText("知道了");
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new ViewClickDispatcher(2, this));
    }
}
