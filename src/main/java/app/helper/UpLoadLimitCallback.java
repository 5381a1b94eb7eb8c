/*
 * Receives the upload-limit response and passes the UpLoadLimit to AppCache.saveUploadLimit.
 * Errors are ignored apart from a null check on the message, so any earlier saved limit stays.
 */
package app.helper;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.dc.UpLoadLimit;

import api.HttpObserver;

import app.common.AppCache;

import kotlin.jvm.internal.Intrinsics;

public final class UpLoadLimitCallback extends HttpObserver {

    public UpLoadLimitCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
    }

    @Override
    public final void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public final void onSuccess(Object obj) {
        AppCache.saveUploadLimit((UpLoadLimit) obj);
    }
}
