package bottom;

import android.content.Context;

import com.ralrenia.cache.R;

import dialog.ShareDialog;

/** The share sheet whose rows both hand their label to the listener. */
public class ShareSheetDialog extends ShareDialog {

    public interface OnItemSelectedListener extends ShareDialog.Listener {
    }

    public ShareSheetDialog(Context context) {
        super(context);
        findViewById(R.id.tv_share_save_qr).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(context.getString(R.string.dialog_share_save_qr));
            }
        });
    }
}
