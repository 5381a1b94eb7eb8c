/*
 * Opens the system chooser for a plain-text ACTION_SEND of the given content and then calls the
 * listener's onSuccess at once, so success means only that the chooser was started.
 * SuccessListener and Callback are ResultReporter.OnSuccessListener under other names.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import dialogs.ResultReporter;

/**
 * Shares text through the system's share sheet and reports that the sheet was opened.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public interface SuccessListener extends ResultReporter.OnSuccessListener {
    }

    public interface Callback extends SuccessListener {
    }

    public static void share(Activity activity, String content, ResultReporter.OnSuccessListener listener) {
        // A null activity or null or empty content returns without opening anything or telling the
        // listener.
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(send, null));
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
