package com.ralrenia.cache.bean;

public class MessagePopBean {
    private String popUrl;

    public String getPopUrl() {
        return popUrl;
    }
}
