/*
 * Holds remote settings: a payqq string, a WinEntity and a VideoCornerMaker, each exposed through
 * a getter and none with a setter.
 */
package com.ralrenia.cache.bean;

import com.ralrenia.cache.bean.config.WinEntity;

public class ConfigEntity {
    private String payqq;
    private WinEntity wintick;
    /**
     * The getter for this field returns the same nested object, not a copy, so changes made
     * through it show here too.
     */
    private VideoCornerMaker video_corner_maker;

    public String getPayqq() {
        return payqq;
    }

    public WinEntity getWintick() {
        return wintick;
    }

    public VideoCornerMaker getVideo_corner_maker() {
        return video_corner_maker;
    }

    /**
     * The caption and image shown at the bottom of every movie cover.
     */
    public static class VideoCornerMaker {
        private String movie_show_bottom_title;
        /**
         * Stored as a plain string; this class does no parsing or validation on it.
         */
        private String movie_show_bottom_color;
        private String movie_show_bottom_img;
        /**
         * Not range-checked here; a field that is never assigned reads as 0.
         */
        private float alpha;

        public String getMovie_show_bottom_title() {
            return movie_show_bottom_title;
        }

        public String getMovie_show_bottom_color() {
            return movie_show_bottom_color;
        }

        public String getMovie_show_bottom_img() {
            return movie_show_bottom_img;
        }

        public float getAlpha() {
            return alpha;
        }
    }
}
