/*
 * Holds one short video as the server lists it: its pool id, the uploader's id, name and avatar,
 * the video's name, cover and path, and its play, like and comment counts with two flags. Getters
 * are the only methods, so every value is filled from outside them.
 */
package com.ralrenia.cache.dc;

public class HotShortVideoItem {
    private String pool_id;
    private String user_id;
    private String username;
    private String avatar;
    private String video_name;
    private String video_img;
    private String video_path;
    /**
     * This is an Integer, unlike the int counts, so it reads null when never set.
     */
    private Integer video_play_count;
    private int like;
    private int comment;
    private int is_like;
    private int is_attention;

    public String getPool_id() {
        return pool_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getVideo_path() {
        return video_path;
    }

    public Integer getVideo_play_count() {
        return video_play_count;
    }

    public int getLike() {
        return like;
    }

    public int getComment() {
        return comment;
    }

    /**
     * Returns the flag as an int, not a boolean, under the field's own name.
     */
    public int is_like() {
        return is_like;
    }

    public int is_attention() {
        return is_attention;
    }
}
