/*
 * A bottom list of options that reports the tapped text to an optional listener and then closes
 * itself.
 */
package bottom;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ListDialog;

import java.util.List;

/** A sheet of options; a tap on one tells selectedListener which. */
public class OptionSheetDialog extends ListDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    public OnItemSelectedListener selectedListener;

    public OptionSheetDialog(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected void itemClicked(String item) {
        if (selectedListener != null) {
            selectedListener.onItemSelected(item);
        }
        // The sheet closes after every tap, whether or not a listener is set.
        dismiss();
    }
}
