/*
 * Holds one mobile number string, readable only through its getter.
 */
package com.ralrenia.cache.bean;

public class BindMobileEntity {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
