/*
 * Builds an ActionSheet from the given action labels, then hands clicks on its cancel row to a
 * SearchClickDispatcher built with this dialog.
 */
package dialog;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;

import java.util.List;

import app.ui.dialog.ActionSheet;

/** The action sheet whose cancel row closes it. */
public class ActionSheetDialog extends ActionSheet {

    public ActionSheetDialog(Context context, List<String> actions) {
        super(context, actions);
        cancelRow.setOnClickListener(new SearchClickDispatcher(5, this));
    }
}
