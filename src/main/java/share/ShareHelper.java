package share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares text through the system's share sheet and reports that the sheet was opened.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public interface Callback extends SuccessListener {
    }

    public static void share(Activity activity, String content, SuccessListener listener) {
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
