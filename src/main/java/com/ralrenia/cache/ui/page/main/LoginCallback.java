/*
 * Completes a login started from the scan screen. If a user comes back, its id and token become
 * the current auth, which is saved as JSON under the auth store's cache key, and the user is
 * published to the application. After that it always clears the marquee text and the AI
 * presenter's history and session, posts an update event on the EventBus, and finishes the scan
 * activity with RESULT_OK (-1).
 */
package com.ralrenia.cache.ui.page.main;

import api.HttpSuccessObserver;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.CacheUtil;

import app.helper.AuthStore;
import json.JsonHelper;
import marquee.MarqueeDataHolder;

import org.greenrobot.eventbus.EventBus;

public final class LoginCallback extends HttpSuccessObserver {

        public final ScanActivity activity;

        /**
         * The first activity is the one that gets the result and is finished; the second goes to
         * the base observer with true.
         */
        public LoginCallback(ScanActivity scanActivity, ScanActivity owner) {
            super(owner, true);
            this.activity = scanActivity;
        }

        @Override
        public final void onHandleSuccess(Object t) {
            final UserInfo userInfo = (UserInfo) t;
            // A null user skips only the storage steps; the resets, the event and the finish still
            // run.
            if (userInfo != null) {
                Auth auth = AuthStore.auth = new Auth(userInfo.getUserId(), userInfo.getToken());
                String key = AuthStore.cacheKey();
                CacheUtil.Companion.save(JsonHelper.instance.toJson(auth), key);
                PlayerApplication.instance.setUserInfo(userInfo);
                PlayerApplication.instance.getUserInfoData().setValue(userInfo);
            }
            MarqueeDataHolder.setText("");
            AIPresenter.history = null;
            AIPresenter.sessionId = null;
            EventBus.getDefault().post(new UpdateUserLocalDataEvent());
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
