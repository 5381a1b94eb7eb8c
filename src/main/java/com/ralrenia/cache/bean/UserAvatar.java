/*
 * Wraps one avatar string that is final and set once by the constructor; the class is
 * Serializable.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

public class UserAvatar implements Serializable {
    private final String avatar;

    public UserAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
