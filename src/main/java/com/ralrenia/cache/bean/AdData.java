/*
 * Groups adverts by slot: a start list, a single pop item and an app list, each read through a
 * getter.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

public class AdData {
    private List<Advertisment> start;
    private AdDataItem pop;
    private ArrayList<AdDataItem> apps;

    public List<Advertisment> getStart() {
        return start;
    }

    public AdDataItem getPop() {
        return pop;
    }

    public ArrayList<AdDataItem> getApps() {
        return apps;
    }
}
