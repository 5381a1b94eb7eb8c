/*
 * Builds a message dialog from one fixed layout. The constructor looks its views up once and keeps
 * them in public fields, so callers and subclasses can change them directly; VipPayTipsDialog, for
 * example, sets the title and hides the cancel button.
 */
package com.ralrenia.cache.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;

/**
 * Message dialog with a title, a text, cancel and confirm. Cancel closes it; confirm tells the
 * listener, which closes it when it is done, or closes it when no listener is set.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvDesc;
    public TextView btnCancel;
    public TextView btnConfirm;

    public ConfirmDialog(Context context) {
        // The theme is passed to super because a Dialog takes its theme only when it is
        // constructed.
        super(context, R.style.update_dialog);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvDesc = findViewById(R.id.tv_desc);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(v -> cancelClicked());
        btnConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Protected so that a subclass can change what cancel does; by default it only dismisses.
     */
    protected void cancelClicked() {
        dismiss();
    }

    protected void confirm() {
        if (listener != null) {
            listener.onConfirm();
        } else {
            dismiss();
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
        // Setting a title also makes it visible, so the title shows even if the layout starts with
        // it hidden.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContentText(String content) {
        // Unlike the title, the content's visibility is left as the layout sets it.
        tvContent.setText(content);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }
}
