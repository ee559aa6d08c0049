/*
 * Holds account, login_ip, phone_brand and phone_code, all copied in by
 * MsgAllInfo.obtainMsgOtherLogin; getters and setters touch the fields directly.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgOtherLogin {

    private String account;
    private String login_ip;
    private String phone_brand;
    private String phone_code;

    public MsgOtherLogin() {

    }

    public String getAccount() {
        return account;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public String getPhone_brand() {
        return phone_brand;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
}
