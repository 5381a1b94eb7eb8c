/*
 * Pairs a user id with a login token, fixed at construction because the class has no setters.
 */
package com.ralrenia.cache.bean;

public class Auth {
    private String userId;
    private String token;

    public Auth(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
