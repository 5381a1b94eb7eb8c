/*
 * Holds a blind-box flag and a list of tag strings, each read through a getter.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class AITemplateBean {
    private boolean isBlindBox;
    private List<String> tags;

    public boolean isBlindBox() {
        return isBlindBox;
    }

    public List<String> getTags() {
        return tags;
    }
}
