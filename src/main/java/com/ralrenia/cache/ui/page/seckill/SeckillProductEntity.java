/*
 * Plain data holder with an int id and a title, read through getters only; it has no setters.
 */
package com.ralrenia.cache.ui.page.seckill;

public class SeckillProductEntity {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
