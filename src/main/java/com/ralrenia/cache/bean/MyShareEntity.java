/*
 * Holds one url string, exposed only through a getter.
 */
package com.ralrenia.cache.bean;

public class MyShareEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
