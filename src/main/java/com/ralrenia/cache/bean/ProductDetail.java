/*
 * Holds a list of Advertisment entries under ads, read-only.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class ProductDetail {
    private List<Advertisment> ads;

    public List<Advertisment> getAds() {
        return ads;
    }
}
