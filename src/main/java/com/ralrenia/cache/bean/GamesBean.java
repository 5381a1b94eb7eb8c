package com.ralrenia.cache.bean;

public class GamesBean {
    private int position;

    public int getPosition() {
        return position;
    }
}
