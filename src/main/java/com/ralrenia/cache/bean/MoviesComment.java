/*
 * Holds a comment's id and content plus is_up and up_num. Those last two are the only fields with
 * setters, so both can change on an existing instance.
 */
package com.ralrenia.cache.bean;

public class MoviesComment {
    private String id;
    private String content;
    private int is_up;
    private int up_num;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getIs_up() {
        return is_up;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }
}
