/*
 * Carries the account, nickname, puuid, region and uuid that MsgAllInfo.obtainMsgDeviceBoundInfo
 * copies in; it is a plain holder with no logic between its getters and setters.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgDeviceBoundInfo {

    private String account;
    private String nickname;
    private String puuid;
    private String region;
    private String uuid;

    /**
     * Leaves all five String fields null until a setter runs.
     */
    public MsgDeviceBoundInfo() {

    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getRegion() {
        return region;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
