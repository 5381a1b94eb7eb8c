package api;

import android.content.Context;

/**
 * HttpSuccessObserver whose hooks are named onSuccess and onFailure. A reload (after the error
 * page's retry) shows the loading dialog.
 */
public abstract class ApiObserver<T> extends HttpSuccessObserver<T> {

    public ApiObserver(Context context, boolean isReload) {
        super(context, isReload);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    @Override
    public final void onHandleSuccess(T t) {
        onSuccess(t);
    }

    @Override
    public final void onHandleError(String msg) {
        onFailure(msg);
    }
}
