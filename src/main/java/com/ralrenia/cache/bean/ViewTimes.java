/*
 * Holds one view_times count, null until something sets it.
 */
package com.ralrenia.cache.bean;

public class ViewTimes {
    private Integer view_times;

    public Integer getView_times() {
        return view_times;
    }
}
