/*
 * Holds a count of days as an int, which is zero when never assigned.
 */
package com.ralrenia.cache.bean;

public class MySignInEntity {
    private int days;

    public int getDays() {
        return days;
    }
}
