package com.ralrenia.cache.bean;

public class SheetDetail {

    public static class VideoSheet {
        private String id;
        private boolean check;

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
