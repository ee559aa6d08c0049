/*
 * Holds a single account string, read and written only through the uid-named getter and setter.
 */
package com.dorbevo.network.base.bean.entity;

public class AccountResult {
    // uid实际为account
    private String account;

    public String getUid() {
        return account;
    }

    public void setUid(String account) {
        this.account = account;
    }
}
