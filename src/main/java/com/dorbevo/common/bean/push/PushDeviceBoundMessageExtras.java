/*
 * Device-bound push extras with the device uuid and puuid, region, nickname and an account, all
 * kept as plain strings.
 */
package com.dorbevo.common.bean.push;

public class PushDeviceBoundMessageExtras extends PushMessageBaseExtras {

    private String uuid;
    private String region;
    private String nickname;
    private String puuid;
    /**
     * Separate from the inherited user_account; Gson fills each from its own JSON key and nothing
     * here keeps them in step.
     */
    private String account;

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
