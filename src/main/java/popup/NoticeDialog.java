package popup;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;

/** The notice dialog whose close button closes it. */
public class NoticeDialog extends dialog.NoticeDialog {

    public NoticeDialog(Context context) {
        super(context);
        btnCancel.setOnClickListener(new SearchClickDispatcher(22, this));
    }
}
