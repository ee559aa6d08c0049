/*
 * Holds a bind status with an account value and the product model and name.
 */
package com.dorbevo.network.base.bean.entity;

public class UserBindStatusResult {
    /**
     * account is an int here, while UserBindResult keeps account as a String, so a value read from
     * one cannot be assigned to the other without conversion.
     */
    private int account;
    private String product_model;
    private String product_name;

    public int getAccount() {
        return account;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
