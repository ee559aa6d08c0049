/*
 * Carries a new api_token and refresh_token together with an int expire_time. The class only
 * stores them and does no timing or renewal itself.
 */
package com.dorbevo.network.base.bean.entity;

public class RefreshTokenResult {

    private String api_token;
    /**
     * An int with a default of 0; nothing here interprets its unit or checks whether it has
     * passed.
     */
    private int expire_time;
    private String refresh_token;

    public RefreshTokenResult() {

    }

    public String getApi_token() {
        return api_token;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
