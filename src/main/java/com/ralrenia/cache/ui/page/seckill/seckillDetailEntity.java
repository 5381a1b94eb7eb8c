/*
 * Data holder with a single private title, read through its only getter.
 */
package com.ralrenia.cache.ui.page.seckill;

public class seckillDetailEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
