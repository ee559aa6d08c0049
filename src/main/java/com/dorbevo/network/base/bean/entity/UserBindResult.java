/*
 * Holds a bind result as an account string, an int country and a nested PackInfoResult, all kept
 * without checks.
 */
package com.dorbevo.network.base.bean.entity;

public class UserBindResult {
    private String account;
    private int country;
    /**
     * Held by reference, so getCloud_info returns the same object that was passed to
     * setCloud_info.
     */
    private PackInfoResult cloud_info;

    public String getAccount() {
        return account;
    }

    public int getCountry() {
        return country;
    }

    public PackInfoResult getCloud_info() {
        return cloud_info;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setCloud_info(PackInfoResult cloud_info) {
        this.cloud_info = cloud_info;
    }

}
