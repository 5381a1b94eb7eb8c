package com.ralrenia.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.helper.AuthStore;

import com.blankj.utilcode.util.Utils;
import com.ralrenia.cache.base.BaseApplication;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.CacheUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import json.JsonHelper;
import marquee.MarqueeDataHolder;
import router.Router;

/**
 * The application: starts the utilities and the router, and holds the signed-in user. The user is
 * logged in while the stored auth carries a token.
 */
public class PlayerApplication extends BaseApplication {
    public static PlayerApplication instance;
    public static Context appContext;

    static {
        // Every refresh layout finishes its refresh and load-more through these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private UserInfo userInfo = new UserInfo();
    private final MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        Utils.init(this);
        try {
            MarqueeDataHolder.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Router.init(this);
    }

    public static boolean isNotLoggedIn() {
        Auth auth = AuthStore.auth;
        return auth == null || TextUtils.isEmpty(auth.getToken());
    }

    public boolean isLoggedOut() {
        return isNotLoggedIn();
    }

    public boolean isVip() {
        return userInfo.getIs_vip() == 1;
    }

    public boolean isSuperVip() {
        return userInfo.getIs_super_vip() == 1;
    }

    /** Any membership: watching is not counted. */
    public boolean isUnlimited() {
        return isVip() || isSuperVip();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfo currentUser() {
        return userInfo;
    }

    public void setUserInfo(UserInfo user) {
        userInfo = user == null ? new UserInfo() : user;
    }

    public MutableLiveData<UserInfo> getUserLiveData() {
        return userLiveData;
    }

    public MutableLiveData<UserInfo> getUserInfoData() {
        return userLiveData;
    }

    /** The user store is the application itself. */
    public PlayerApplication userStore() {
        return this;
    }

    public PlayerApplication userManager() {
        return this;
    }

    /** Keeps user as the current user and tells its observers, from any thread. */
    public void update(UserInfo user) {
        setUserInfo(user);
        userLiveData.postValue(userInfo);
    }

    /** Signs out: the auth is emptied (also where it is stored) and the AI conversation dropped. */
    public void resetSession() {
        AuthStore.auth = new Auth("", "");
        CacheUtil.Companion.save(JsonHelper.instance.toJson(AuthStore.auth), AuthStore.cacheKey());
        AIPresenter.history = null;
        AIPresenter.sessionId = null;
        MarqueeDataHolder.setText("");
    }
}
