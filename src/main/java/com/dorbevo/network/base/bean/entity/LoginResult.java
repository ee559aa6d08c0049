/*
 * Holds the values of a login reply: two token strings, a registration country, a string uid, and
 * three ints for delete status, expiry and debug state. Each field is stored as given.
 */
package com.dorbevo.network.base.bean.entity;

public class LoginResult {
    private String api_token;
    private int delete_status;
    /**
     * An int, so it cannot hold values beyond the int range, and nothing here converts it into a
     * time.
     */
    private int expire_time;
    /**
     * An int flag rather than a boolean, so callers decide which values count as true.
     */
    private int isdebug;
    private String refresh_token;
    private String register_country;
    /**
     * A String here, while Message and CloudInfo carry uid as an int, so matching across them
     * needs a conversion.
     */
    private String uid;

    public String getApi_token() {
        return api_token;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public int getIsdebug() {
        return isdebug;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getRegister_country() {
        return register_country;
    }

    public String getUid() {
        return uid;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setIsdebug(int isdebug) {
        this.isdebug = isdebug;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setRegister_country(String register_country) {
        this.register_country = register_country;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
