package com.ralrenia.cache.presenter;

import com.ralrenia.cache.bean.AdData;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.StartBeanItem;
import com.ralrenia.cache.ui.page.ai.AIPresenter;

import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import app.helper.AppSession;
import app.helper.AIConfigHandler;
import app.helper.AppUtils;
import app.helper.WinDataBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The splash after the route list: the first route becomes the API base URL, the app's config is
 * fetched and kept, then the splash adverts: posted when there are some, else the splash goes home.
 */
public final class WelcomeEntry {
    /** The adverts of the last fetch, until home shows its pop-up advert and app adverts. */
    public static AdData ads;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void update(List<StartBeanItem> routes) {
            AppUtils.setBaseUrl(routes.get(0).getUrl());
            ConfigPresenter.instance.fetch(new HttpSuccessObserver<ConfigEntity>(null, false) {
                @Override
                public void onHandleSuccess(ConfigEntity config) {
                    WinDataBuilder.instance.invoke();
                    AIPresenter.fetchConfig(AIConfigHandler.instance);
                    loadAdverts();
                }

                @Override
                public void onHandleError(String msg) {
                    AppSession.routeState.setValue(-1);
                }
            });
        }

        void loadAdverts() {
            ApiService.get().getAds()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSuccessObserver<AdData>(null, false) {
                        @Override
                        public void onHandleSuccess(AdData ads) {
                            WelcomeEntry.ads = ads;
                            if (ads != null && ads.getStart() != null && !ads.getStart().isEmpty()) {
                                AppSession.bannerList.setValue(ads.getStart());
                            } else {
                                AppSession.closeSignal.setValue(true);
                            }
                        }

                        @Override
                        public void onHandleError(String msg) {
                            AppSession.closeSignal.setValue(true);
                        }
                    });
        }
    }
}
