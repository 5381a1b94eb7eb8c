/*
 * Each value of a ticker line is fixed by the constructor and never changes afterwards: the phone,
 * money and game texts plus the link's url and url_type. The constructor does no checks, so null
 * values are stored and returned as given.
 */
package com.ralrenia.cache.bean.config;

/**
 * One line of the winners ticker.
 */
public class WinNewEntity {
    private final String phone;
    private final String money;
    private final String game;
    private final int url_type;
    private final String url;

    public WinNewEntity(String phone, String money, String game, int url_type, String url) {
        this.phone = phone;
        this.money = money;
        this.game = game;
        this.url_type = url_type;
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getGame() {
        return game;
    }

    public int getUrl_type() {
        return url_type;
    }

    public String getUrl() {
        return url;
    }
}
