/*
 * Holds a numeric id, a numeric type and a title, all read-only, and is Serializable so it can be
 * passed between components.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

public class Category implements Serializable {
    private int id;
    private int type;
    private String title;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
