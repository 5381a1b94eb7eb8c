/*
 * Holds one amount, kept as a string rather than a number.
 */
package com.ralrenia.cache.bean;

public class GameAmountEntity {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
