/*
 * Subclasses implement onSuccess and onError. The final overrides forward HttpSuccessObserver's
 * hooks to them, so the base class still decides which hook a reply reaches.
 */
package api;

import android.content.Context;

/**
 * HttpSuccessObserver whose hooks are named onSuccess and onError.
 */
public abstract class HttpObserver<T> extends HttpSuccessObserver<T> {

    public HttpObserver(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    @Override
    public final void onHandleSuccess(T t) {
        onSuccess(t);
    }

    /**
     * This replaces the base toast, so a failure is shown only if the subclass's onError shows it.
     */
    @Override
    public final void onHandleError(String msg) {
        onError(msg);
    }
}
