package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.ViewClickDispatcher;

/**
 * The share sheet: "copy link", "save QR code" and cancel. Copy tells the listener the copy label.
 */
public class RowMapper extends Dialog {

    public ShareDialog.Listener listener;

    public RowMapper(Context context) {
        super(context, R.style.update_dialog);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_copy).setOnClickListener(new ViewClickDispatcher(3, this));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
