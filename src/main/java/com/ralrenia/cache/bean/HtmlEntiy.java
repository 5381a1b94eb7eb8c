/*
 * Holds one content string, exposed through a getter with no setter.
 */
package com.ralrenia.cache.bean;

public class HtmlEntiy {
    private String content;

    public String getContent() {
        return content;
    }
}
