/*
 * Holds a movie's title, a numeric type and a list of VideoTag entries, each exposed through a
 * getter.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class MoviesDetail {
    private String title;
    private List<VideoTag> tags;
    private int type;

    public String getTitle() {
        return title;
    }

    public List<VideoTag> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }
}
