/*
 * Holds an id and a name, both read-only, and a check flag written through setCheck.
 */
package com.ralrenia.cache.bean;

public class Nation {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
