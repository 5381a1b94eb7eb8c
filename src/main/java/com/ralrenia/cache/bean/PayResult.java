/*
 * Holds a single url string, with a getter and no setter.
 */
package com.ralrenia.cache.bean;

public class PayResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
