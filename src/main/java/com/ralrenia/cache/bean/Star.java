/*
 * Holds an id, uname, avatar and movie_num, all strings, so the movie count arrives as text rather
 * than a number.
 */
package com.ralrenia.cache.bean;

public class Star {
    private String id;
    private String uname;
    private String avatar;
    private String movie_num;

    public String getId() {
        return id;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMovie_num() {
        return movie_num;
    }
}
