package com.ralrenia.cache.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ConfigEntity;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import marquee.MarqueeDataHolder;

/**
 * The app's config from the server, fetched once and kept in cachedConfig.
 */
public final class ConfigPresenter {
    public static final ConfigPresenter instance = new ConfigPresenter();
    public static ConfigEntity cachedConfig;

    private ConfigPresenter() {
    }

    /**
     * Hands the config to callback on the main thread after the caller's turn: the kept one, or
     * the server's once it arrives.
     */
    public void fetch(HttpSuccessObserver<ConfigEntity> callback) {
        if (cachedConfig != null) {
            ConfigEntity config = cachedConfig;
            new Handler(Looper.getMainLooper()).post(() -> callback.onHandleSuccess(config));
            return;
        }
        ApiService.get().getAppConfig("1", MarqueeDataHolder.version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ConfigPresenter::keep)
                .subscribe(callback);
    }

    private static void keep(BaseEntity<ConfigEntity> reply) {
        if (reply.getCode() == HttpSuccessObserver.SUCCESS_CODE && reply.getData() != null) {
            cachedConfig = reply.getData();
        }
    }
}
