/*
 * Holds one picture address and one link; it is Serializable, so an instance can be put in a
 * Bundle.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

public class Advertisment implements Serializable {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
