package com.ralrenia.cache.bean;

public class AIConfig {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
