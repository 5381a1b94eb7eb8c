package api;

import android.content.Context;

/**
 * HttpObserver whose error hook is named onFailure. A reload (after the error page's retry) shows
 * the loading dialog.
 */
public abstract class ApiObserver<T> extends HttpObserver<T> {

    public ApiObserver(Context context, boolean isReload) {
        super(context, isReload);
    }

    public abstract void onFailure(String msg);

    @Override
    public final void onError(String msg) {
        onFailure(msg);
    }
}
