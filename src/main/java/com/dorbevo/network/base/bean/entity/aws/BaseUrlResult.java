/*
 * Holds four address strings named web, p2p, s3 and region, with plain accessors and a toString
 * that prints all of them.
 */
package com.dorbevo.network.base.bean.entity.aws;

public class BaseUrlResult {
    private String web;
    private String p2p;
    private String s3;
    private String region;

    public String getP2p() {
        return p2p;
    }

    public String getRegion() {
        return region;
    }

    public String getS3() {
        return s3;
    }

    public String getWeb() {
        return web;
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

    public void setWeb(String web) {
        this.web = web;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and string concatenation prints a null field as
        // null. With web set to "a" and the rest unset, this gives BaseUrlResult{web='a',
        // p2p='null', s3='null', region='null'}.
        return "BaseUrlResult{" +
                "web='" + web + '\'' +
                ", p2p='" + p2p + '\'' +
                ", s3='" + s3 + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
