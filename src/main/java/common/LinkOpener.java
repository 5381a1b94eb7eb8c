package common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrenia.cache.utils.ToastUtils;

/**
 * Opens links outside the app: a web address in the browser, a contact in the chat app.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "无法打开链接");
        }
    }

    /**
     * contact is a web address or a QQ number (opened as a QQ chat); source tags where it was
     * opened from.
     */
    public static void openContact(Context context, String contact, String source) {
        if (TextUtils.isEmpty(contact)) {
            return;
        }
        if (contact.startsWith("http://") || contact.startsWith("https://")) {
            openUrl(context, contact);
        } else {
            openUrl(context, "mqqwpa://im/chat?chat_type=wpa&version=1&src_type=web&web_src=" + source + "&uin=" + contact.trim());
        }
    }
}
