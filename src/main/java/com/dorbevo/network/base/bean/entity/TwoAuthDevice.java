/*
 * Describes one device record: two times, the last login address and phone details, each stored
 * and returned as is by plain accessors. It is Serializable with no declared serialVersionUID, so
 * Java derives that id from the class shape. Adding, removing or retyping a field changes the id,
 * and copies serialized earlier then fail to read back.
 */
package com.dorbevo.network.base.bean.entity;

import java.io.Serializable;

public class TwoAuthDevice implements Serializable {
    /**
     * Both time fields are long, unlike the int time in SystemMessage, and nothing here sets a
     * unit for them.
     */
    private long add_time;
    private String last_login_ip;
    private long last_login_time;
    private String phone_brand;
    private String phone_code;
    private String phone_model;
    private String phone_name;

    public long getAdd_time() {
        return add_time;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public String getPhone_brand() {
        return phone_brand;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public String getPhone_name() {
        return phone_name;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setPhone_name(String phone_name) {
        this.phone_name = phone_name;
    }
}
