/*
 * Holds one avatar string, readable only through its getter.
 */
package com.ralrenia.cache.bean;

public class UpdateAvatarResult {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
