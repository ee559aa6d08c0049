package com.dorbevo.network.base.bean.entity;

/**
 * Data of a response telling that the account moved to another region: the account and its new
 * country.
 */
public class AccountMoveResult {
    private String account;
    private String country;

    public String getAccount() {
        return account;
    }

    public String getCountry() {
        return country;
    }
}
