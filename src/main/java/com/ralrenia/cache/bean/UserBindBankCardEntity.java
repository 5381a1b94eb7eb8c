package com.ralrenia.cache.bean;

/**
 * A bound bank card; a new one with an empty bank_no is the "add card" slot of the list.
 */
public class UserBindBankCardEntity {
    private String id;
    private String bank_no = "";
    private String bank_name = "";

    public String getId() {
        return id;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getBank_name() {
        return bank_name;
    }
}
