package dialogs;

import androidx.fragment.app.FragmentActivity;

/** The tips dialog, under the name the pages of this package use. */
public class TipsDialog extends dialog.TipsDialog {

    public TipsDialog(FragmentActivity activity, boolean showCancel, boolean cancelable) {
        super(activity, showCancel, cancelable);
    }
}
