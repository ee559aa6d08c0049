/*
 * Holds a status reply made of an int type, a msg string and a nested DeviceBindStateInfo with
 * account and product details. The outer getters and setters only move references around, and data
 * stays null until one is set.
 */
package com.dorbevo.network.base.bean.entity;

public class DeviceBindStatusResult {
    private DeviceBindStateInfo data;
    private String msg;
    private int type;

    public DeviceBindStateInfo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setData(DeviceBindStateInfo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing DeviceBindStatusResult object.
     * Tools that build objects without an outer instance cannot create it the way they create a
     * static nested class.
     */
    public class DeviceBindStateInfo {
        private String account;
        private String product_model;
        private String product_name;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getProduct_model() {
            return product_model;
        }

        public void setProduct_model(String product_model) {
            this.product_model = product_model;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
