/*
 * Has the same shape as SheetDetail.VideoSheet: a read-only id and title plus a check flag set
 * through setCheck.
 */
package com.ralrenia.cache.bean;

public class SheetFolder {
    private String id;
    private String title;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
