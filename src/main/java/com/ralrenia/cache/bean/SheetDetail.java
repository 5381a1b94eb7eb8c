/*
 * Pairs a title with a list of VideoSheet entries; each entry carries an id, a title and a check
 * flag.
 */
package com.ralrenia.cache.bean;

import java.util.List;

/**
 * A folder with the movies in it.
 */
public class SheetDetail {
    private String title;
    private List<VideoSheet> list;

    public String getTitle() {
        return title;
    }

    public List<VideoSheet> getList() {
        return list;
    }

    public static class VideoSheet {
        private String id;
        private String title;
        /**
         * The only mutable field in this file; it starts false and is changed through setCheck.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
