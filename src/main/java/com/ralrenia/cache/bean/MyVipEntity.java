package com.ralrenia.cache.bean;

import java.util.List;

/** A membership card: its terms, and its id, price and ways to pay. */
public class MyVipEntity {
    private String info;
    private String id;
    private String price;
    private List<RechargeListData> pays;

    public String getInfo() {
        return info;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public List<RechargeListData> getPays() {
        return pays;
    }
}
