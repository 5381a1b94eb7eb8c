package com.ralrenia.cache.base;

import com.ralrenia.cache.bean.Auth;

import app.helper.AuthStore;

/**
 * Holds the session's login token (in the signed-in auth) and its recharge info.
 */
public class BaseApplication extends BaseApp {

    private static String rechargeInfo = "";

    public static void setToken(String token) {
        Auth auth = AuthStore.auth;
        AuthStore.auth = new Auth(auth == null ? "" : auth.getUserId(), token);
    }

    public static String getRechargeInfo() {
        return rechargeInfo;
    }

    public static void setRechargeInfo(String info) {
        rechargeInfo = info;
    }
}
