/*
 * Holds one account's set of server address strings plus a row key, which ServerNodeEntityDao
 * reads in through the full constructor and writes out through the getters.
 */
package com.dorbevo.home.common.db.entity;

/**
 * The server addresses the brain handed out for one account.
 */
public class ServerNodeEntity {
    private Long id;
    /**
     * Backs the NOT NULL UNIQUE ACCOUNT column, so it must be set before insert and names at most
     * one stored row.
     */
    private String account;
    private String web;
    private String p2p;
    private String s3;
    private String region;
    private String ss;
    private String mq2;

    /**
     * Takes its arguments in column order, which ServerNodeEntityDao.readEntity relies on; the
     * no-argument constructor leaves id null, marking an entity not yet inserted.
     */
    public ServerNodeEntity(Long id, String account, String web, String p2p, String s3, String region, String ss, String mq2) {
        this.id = id;
        this.account = account;
        this.web = web;
        this.p2p = p2p;
        this.s3 = s3;
        this.region = region;
        this.ss = ss;
        this.mq2 = mq2;
    }

    public ServerNodeEntity() {
    }

    public String getAccount() {
        return account;
    }

    public Long getId() {
        return id;
    }

    public String getMq2() {
        return mq2;
    }

    public String getP2p() {
        return p2p;
    }

    public String getRegion() {
        return region;
    }

    public String getS3() {
        return s3;
    }

    public String getSs() {
        return ss;
    }

    public String getWeb() {
        return web;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMq2(String mq2) {
        this.mq2 = mq2;
    }

    public void setP2p(String p2p) {
        this.p2p = p2p;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
