/*
 * A confirm dialog with a recharge caption on its confirm button, whose clicks go to a
 * SearchClickDispatcher built from 23 and this popup; listener is a public field the caller sets.
 */
package popup;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** Offers a recharge; its button tells listener the recharge action. */
public class RechargePopup extends ConfirmDialog {

    public interface Listener {
        void onAction(int type, String name);
    }

    public Listener listener;

    public RechargePopup(Context context) {
        super(context);
        setConfirmText("充值");
        btnConfirm.setOnClickListener(new SearchClickDispatcher(23, this));
    }
}
