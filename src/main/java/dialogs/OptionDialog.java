package dialogs;

import android.content.Context;

import dialog.ShareDialog;

/** The share sheet, whose listener hears the chosen option as onShareOptionSelected. */
public class OptionDialog extends ShareDialog {

    public interface OnOptionSelectedListener extends ShareDialog.Listener {
        void onShareOptionSelected(String item);

        @Override
        default void onItemSelected(String item) {
            onShareOptionSelected(item);
        }
    }

    public OptionDialog(Context context) {
        super(context);
    }
}
