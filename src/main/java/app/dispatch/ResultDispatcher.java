package app.dispatch;

import android.net.Uri;

import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import media.MediaHelper;

/**
 * Result of saving the share poster to the album (kind 14, MyShareActivity): a saved poster
 * closes the share sheet, a failed save says so.
 */
public final class ResultDispatcher implements MediaHelper.OnSaveListener {
    public final int kind;
    public final MyShareActivity activity;

    public ResultDispatcher(int kind, MyShareActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSaved(Uri uri) {
        if (uri == null) {
            ToastUtils2.show(activity, "保存失败");
            return;
        }
        ToastUtils2.show(activity, "已保存到相册");
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
