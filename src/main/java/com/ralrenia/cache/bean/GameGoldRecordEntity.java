/*
 * Holds a title and a money value, both strings, each read through a getter.
 */
package com.ralrenia.cache.bean;

public class GameGoldRecordEntity {
    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
