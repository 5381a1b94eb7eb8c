/*
 * Holds a movie's id, title and cover as read-only values. Its selected flag starts false and is
 * the only field with a setter.
 */
package com.ralrenia.cache.bean;

public class CacheMovie {
    private String mid;
    private String title;
    private String cover;
    private boolean selected;

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
