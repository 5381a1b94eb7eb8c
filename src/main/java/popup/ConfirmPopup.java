/*
 * A confirm dialog whose confirm button gets its click handling from a SearchClickDispatcher built
 * from 24 and this popup; callback is a public field for the caller to set.
 */
package popup;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.dialog.base.ConfirmDialog;

import functions.Action;
import kotlin.Unit;

/** A confirm popup whose confirm button runs callback. */
public class ConfirmPopup extends ConfirmDialog {

    public Action<Unit> callback;

    public ConfirmPopup(Context context) {
        super(context);
        btnConfirm.setOnClickListener(new SearchClickDispatcher(24, this));
    }
}
