package com.ralrenia.cache.bean;

import java.util.List;

public class AdData {
    private List<Advertisment> start;

    public List<Advertisment> getStart() {
        return start;
    }
}
