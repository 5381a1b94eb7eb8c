/*
 * Holds the user's profile as the server returns it: ids, token, nickname, avatar, sex, the
 * membership flags and their expiry times, the re_today_view_times count and a carousel of
 * adverts. The expiry times and the count stay strings, and nothing here parses them. Only
 * nick_name, sex, is_sex and re_today_view_times have setters, so the other values are filled from
 * outside these methods.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class UserInfo {
    private String userId;
    private String token;
    private String nick_name;
    private String avatar;
    private int sex;
    private int is_sex;
    private int is_vip;
    private int is_super_vip;
    /**
     * After each user info fetch, BaseHomeFragment opens OffSiteDialogActivity when this is 1.
     */
    private int is_offsite;
    private String expire_time;
    private String super_vip_expire_time;
    private String re_today_view_times;
    private List<AdDataItem> adv_carousel;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * is_sex can be set, but no getter reads it back.
     */
    public void setIs_sex(int is_sex) {
        this.is_sex = is_sex;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_super_vip() {
        return is_super_vip;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getSuper_vip_expire_time() {
        return super_vip_expire_time;
    }

    public String getRe_today_view_times() {
        return re_today_view_times;
    }

    public void setRe_today_view_times(String re_today_view_times) {
        this.re_today_view_times = re_today_view_times;
    }

    public List<AdDataItem> getAdv_carousel() {
        return adv_carousel;
    }

    public int getIs_offsite() {
        return is_offsite;
    }
}
