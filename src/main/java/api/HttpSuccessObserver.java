/*
 * One observer serves one request. onSubscribe may open a loading dialog, onNext routes the reply
 * by its code, and onError or onComplete closes the dialog. The dialog lives in a per-instance
 * field, so each subscription needs its own observer.
 */
package api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a MovieApi reply: code 200 hands data to onHandleSuccess, any other code or a failed
 * request hands the message to onHandleError, which shows it. With showLoading a loading dialog
 * covers the activity while the request runs.
 */
public abstract class HttpSuccessObserver<T> implements Observer<BaseEntity<T>> {
    public static final int SUCCESS_CODE = 200;

    protected final Context context;
    private final boolean showLoading;
    private ProgressDialog loading;

    public HttpSuccessObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onHandleSuccess(T t);

    /**
     * Default error handling: a null or empty message shows nothing. Subclasses override this to
     * add to the toast or replace it.
     */
    public void onHandleError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.show(context, msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A dialog needs a live Activity window. An application context or a finishing activity
        // therefore gets no dialog, even with showLoading.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is indeterminate and not cancelable, so only hideLoading removes it.
            loading = ProgressDialog.show(context, null, "加载中...", true, false);
        }
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        // The dialog stays up here and closes only when onComplete or onError follows.
        if (entity.getCode() == SUCCESS_CODE) {
            onHandleSuccess(entity.getData());
        } else {
            onHandleError(entity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        hideLoading();
        // Some throwables carry no message; toString() then gives at least the exception's class
        // name, so the toast is never blank.
        onHandleError(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            // The field is cleared so that a second end signal does not dismiss the dialog twice.
            loading = null;
        }
    }
}
