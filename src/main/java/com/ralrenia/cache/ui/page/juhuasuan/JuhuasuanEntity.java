/*
 * Read-only holder of a group-buy product's id and title, with getters only.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

public class JuhuasuanEntity {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
