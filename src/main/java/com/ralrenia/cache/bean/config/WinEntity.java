/*
 * Holds a minimum and maximum money amount, a list of game names, and a link given by url and
 * url_type, all read through getters only.
 */
package com.ralrenia.cache.bean.config;

import java.util.List;

public class WinEntity {
    private int max_money;
    private int min_money;
    private List<String> games;
    private int url_type;
    private String url;

    public int getMax_money() {
        return max_money;
    }

    public int getMin_money() {
        return min_money;
    }

    public List<String> getGames() {
        return games;
    }

    public int getUrl_type() {
        return url_type;
    }

    public String getUrl() {
        return url;
    }
}
