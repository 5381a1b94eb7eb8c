/*
 * Holds one money amount as a string, with only a getter.
 */
package com.ralrenia.cache.bean;

public class RechargeMoney {
    private String money;

    public String getMoney() {
        return money;
    }
}
