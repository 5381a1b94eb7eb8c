package popup;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.dialog.base.ConfirmDialog;

/** A tip whose confirm button tells confirmListener, once per quick burst of taps. */
public class TipDialog extends ConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener confirmListener;

    public TipDialog(Context context) {
        super(context);
        btnConfirm.setOnClickListener(new SearchClickDispatcher(25, this));
    }
}
