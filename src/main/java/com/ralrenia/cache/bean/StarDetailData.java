/*
 * Holds one star's full record: id, uname, avatar, images, follow state, ads, and profile strings
 * such as country, height and job. Every field is read-only through a getter. The class is
 * Serializable, and its lists hold String and Advertisment elements, which are Serializable too,
 * so the whole record can be serialized.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;
import java.util.List;

public class StarDetailData implements Serializable {
    private String id;
    private String uname;
    private String avatar;
    private List<String> images;
    /**
     * An int flag rather than a boolean.
     */
    private int is_follow;
    private List<Advertisment> ads;
    private String country;
    private String height;
    private String bwh;
    private String boobs;
    private String job;
    private String detail;
    private String movie_num;

    public String getUname() {
        return uname;
    }

    public String getCountry() {
        return country;
    }

    public String getHeight() {
        return height;
    }

    public String getBwh() {
        return bwh;
    }

    public String getBoobs() {
        return boobs;
    }

    public String getJob() {
        return job;
    }

    public String getDetail() {
        return detail;
    }

    public String getMovie_num() {
        return movie_num;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<Advertisment> getAds() {
        return ads;
    }
}
