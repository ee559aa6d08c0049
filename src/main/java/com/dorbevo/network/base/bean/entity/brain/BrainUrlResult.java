/*
 * Plain holder of nine string values (datacollection, mq, mq2, p2p, p2p2, region, s3, ss, web),
 * each read and written through a matching getter and setter with no checks or conversion.
 * Instances reach callers through BrainAllResult, which keeps one per key.
 */
package com.dorbevo.network.base.bean.entity.brain;

public class BrainUrlResult {
    private String datacollection;
    private String mq;
    /**
     * mq2 and p2p2 are stored apart from mq and p2p; nothing here links a numbered value to its
     * unnumbered partner or falls back from one to the other.
     */
    private String mq2;
    private String p2p;
    private String p2p2;
    private String region;
    private String s3;
    private String ss;
    private String web;

    public String getDatacollection() {
        return datacollection;
    }

    public String getMq() {
        return mq;
    }

    public String getMq2() {
        return mq2;
    }

    public String getP2p() {
        return p2p;
    }

    public String getP2p2() {
        return p2p2;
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

    /**
     * Setters store the argument as given, so a null or empty string is kept and later returned
     * unchanged by the getter.
     */
    public void setDatacollection(String datacollection) {
        this.datacollection = datacollection;
    }

    public void setMq(String mq) {
        this.mq = mq;
    }

    public void setMq2(String mq2) {
        this.mq2 = mq2;
    }

    public void setP2p(String p2p) {
        this.p2p = p2p;
    }

    public void setP2p2(String p2p2) {
        this.p2p2 = p2p2;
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
