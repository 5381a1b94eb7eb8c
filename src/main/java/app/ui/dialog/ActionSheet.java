package app.ui.dialog;

import android.content.Context;

import com.ralrenia.cache.dialog.base.ListDialog;

import java.util.List;

/** A sheet of actions; its Callback hears when the chosen action has succeeded. */
public class ActionSheet extends ListDialog {

    public interface Callback extends dialogs.ResultReporter.OnSuccessListener {
    }

    public ActionSheet(Context context, List<String> actions) {
        super(context, actions);
    }
}
