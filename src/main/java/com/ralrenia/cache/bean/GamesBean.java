package com.ralrenia.cache.bean;

public class GamesBean {
    private String name;
    private int position;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
