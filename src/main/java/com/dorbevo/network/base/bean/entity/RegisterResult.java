/*
 * Carries the tokens, expire_time, an isdebug int and a String uid. The token fields mirror those
 * of RefreshTokenResult, but the two classes share no type.
 */
package com.dorbevo.network.base.bean.entity;

public class RegisterResult {

    private String api_token;
    private int expire_time;
    /**
     * isdebug is an int rather than a boolean, so any value is stored as given; it defaults to 0.
     */
    private int isdebug;
    private String refresh_token;
    /**
     * uid is a String here, matching PackInfoResult but not the int uid in the Msg classes.
     */
    private String uid;

    public RegisterResult() {

    }

    public String getApi_token() {
        return api_token;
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

    public String getUid() {
        return uid;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
