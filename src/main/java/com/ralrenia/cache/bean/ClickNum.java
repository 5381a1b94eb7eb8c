/*
 * Holds like, comment and play counts, set once by the constructor; the class declares no getters
 * for them.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

public class ClickNum implements Serializable {
    private final int like;
    private final int comment;
    private final int play;

    public ClickNum(int like, int comment, int play) {
        this.like = like;
        this.comment = comment;
        this.play = play;
    }
}
