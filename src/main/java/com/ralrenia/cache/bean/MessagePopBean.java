/*
 * Holds a popUrl, a title and a content string, each read through a getter with no setter.
 */
package com.ralrenia.cache.bean;

public class MessagePopBean {
    private String popUrl;
    private String title;
    private String content;

    public String getPopUrl() {
        return popUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
