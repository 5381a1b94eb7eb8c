/*
 * Holds a type and a url, both strings, each read through a getter.
 */
package com.ralrenia.cache.bean;

public class StartBeanItem {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
