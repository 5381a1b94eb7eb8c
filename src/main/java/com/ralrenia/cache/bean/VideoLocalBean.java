package com.ralrenia.cache.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The short videos handed to the player page, with the one to start at.
 */
public class VideoLocalBean implements Serializable {
    private final int position;
    private final ArrayList<ShortVideoBean> list;

    public VideoLocalBean(int position, ArrayList<ShortVideoBean> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ShortVideoBean> getList() {
        return list;
    }
}
