package com.ralrenia.cache.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.dispatch.MultiplexListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers it on the main thread, with a loading dialog
 * over the activity until it ends; on a lifecycle-aware activity the request ends with it, and is
 * dropped with a notice when the device is offline.
 */
public final class ActivityLoadingTransformer<T> implements ObservableTransformer<T, T> {
    private final Context context;
    private ProgressDialog loading;

    public ActivityLoadingTransformer(Context context) {
        this.context = context;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading);
        if (context instanceof RxAppCompatActivity) {
            observable = observable.doOnSubscribe(new MultiplexListener(0, context));
        }
        if (context instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) context).<T>bindToLifecycle());
        }
        return observable;
    }

    private void showLoading() {
        if (context instanceof Activity && !((Activity) context).isFinishing() && loading == null) {
            loading = ProgressDialog.show(context, null, "加载中...", true, false);
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
