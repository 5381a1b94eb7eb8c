/*
 * Pairs a name with an integer position, both set by the constructor and exposed only through
 * getters.
 */
package com.ralrenia.cache.bean;

public class GamesBean {
    private String name;
    private int position;

    public GamesBean(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
