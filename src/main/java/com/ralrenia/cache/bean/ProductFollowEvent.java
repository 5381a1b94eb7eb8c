package com.ralrenia.cache.bean;

/**
 * Posted when a producer is followed or unfollowed: its id, the new state and the posting screen.
 */
public class ProductFollowEvent {
    public final String id;
    public final int status;
    public final String from;

    public ProductFollowEvent(String id, int status, String from) {
        this.id = id;
        this.status = status;
        this.from = from;
    }
}
