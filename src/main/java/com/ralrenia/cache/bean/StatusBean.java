/*
 * Holds a single isFail flag, which is false by default.
 */
package com.ralrenia.cache.bean;

public class StatusBean {
    private boolean isFail;

    public boolean isFail() {
        return isFail;
    }
}
