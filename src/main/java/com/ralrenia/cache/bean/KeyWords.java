/*
 * Holds one keywords string as a single value, read through its getter.
 */
package com.ralrenia.cache.bean;

public class KeyWords {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
