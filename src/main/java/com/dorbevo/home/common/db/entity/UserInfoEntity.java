/*
 * Holds one stored account record: row key, account, psd, uid, two tokens, expireTime, loginStatus
 * and loginTime. UserInfoEntityDao builds it from a cursor row through the full constructor and
 * stores it through the getters; a null id marks a record not yet inserted.
 */
package com.dorbevo.home.common.db.entity;

/**
 * An account signed in on this phone, with its password and tokens; one row per account.
 * loginTime orders the accounts offered at sign-in, newest first.
 */
public class UserInfoEntity {
    private Long id;
    /**
     * Backs the NOT NULL UNIQUE ACCOUNT column, so it must be non-null before storing, and a
     * second record with the same account stored through insertOrReplace replaces the first.
     */
    private String account;
    private String psd;
    private String uid;
    private String apiToken;
    private String refreshToken;
    /**
     * expireTime, loginStatus and loginTime are primitives, so they are 0 in an entity built with
     * the no-argument constructor and are stored as 0 unless set.
     */
    private long expireTime;
    private int loginStatus;
    private long loginTime;

    /**
     * Parameter order equals column order, which UserInfoEntityDao.readEntity depends on when it
     * passes cursor values positionally.
     */
    public UserInfoEntity(Long id, String account, String psd, String uid, String apiToken, String refreshToken, long expireTime, int loginStatus, long loginTime) {
        this.id = id;
        this.account = account;
        this.psd = psd;
        this.uid = uid;
        this.apiToken = apiToken;
        this.refreshToken = refreshToken;
        this.expireTime = expireTime;
        this.loginStatus = loginStatus;
        this.loginTime = loginTime;
    }

    public UserInfoEntity() {
    }

    public String getAccount() {
        return account;
    }

    public String getApiToken() {
        return apiToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public Long getId() {
        return id;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getPsd() {
        return psd;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
