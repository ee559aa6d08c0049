/*
 * Read-only profile of the account as parsed from a response, with getters only.
 */
package com.dorbevo.network.base.bean.entity;

public class UserInfoResult {
    private String account;
    private String country;
    /**
     * The int fields free_cloud_status, isdebug and two_auth read 0 whenever the response leaves
     * their key out, the same as an explicit 0.
     */
    private int free_cloud_status;
    private int isdebug;
    private String level;
    private String nickname;
    private String photo;
    /**
     * A long, so values past Integer.MAX_VALUE are kept without overflow.
     */
    private long register_time;
    private int two_auth;

    public String getAccount() {
        return account;
    }

    public String getCountry() {
        return country;
    }

    public int getFree_cloud_status() {
        return free_cloud_status;
    }

    public int getIsdebug() {
        return isdebug;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRegister_time() {
        return register_time;
    }

    public int getTwo_auth() {
        return two_auth;
    }
}
