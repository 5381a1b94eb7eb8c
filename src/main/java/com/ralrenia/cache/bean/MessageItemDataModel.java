/*
 * Holds an id and a title for one message, both read-only strings.
 */
package com.ralrenia.cache.bean;

public class MessageItemDataModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
