package com.ralrenia.cache.bean;

public class MyVipEntity {
    private String info;

    public String getInfo() {
        return info;
    }
}
