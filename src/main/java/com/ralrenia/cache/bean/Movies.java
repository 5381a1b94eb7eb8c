/*
 * Holds a movie's id, title, duration, two cover addresses, price, type and is_buy flag. Price is
 * the only field with a setter, and ActorMovie and MoviesAndTag inherit all of these fields.
 */
package com.ralrenia.cache.bean;

public class Movies {
    private String id;
    private String title;
    private String duration;
    private String cover;
    private String cover_vertical;
    /**
     * Kept as a string, and setPrice replaces it as given, with no format check.
     */
    private String price;
    private int type;
    /**
     * Kept as an int rather than a boolean; its getter returns the raw number.
     */
    private int is_buy;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_vertical() {
        return cover_vertical;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public int getIs_buy() {
        return is_buy;
    }
}
