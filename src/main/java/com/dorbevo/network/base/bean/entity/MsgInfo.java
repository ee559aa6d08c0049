/*
 * Holds account, device, nickname, share_id and share_status, all filled by
 * MsgAllInfo.obtainMsgInfo; it is a plain holder with direct getters and setters.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgInfo {

    private String account;
    private String device;
    private String nickname;
    private int share_id;
    private String share_status;

    /**
     * share_id starts at 0 and the Strings at null; nothing here checks that they were filled.
     */
    public MsgInfo() {

    }

    public String getAccount() {
        return account;
    }

    public String getDevice() {
        return device;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShare_id() {
        return share_id;
    }

    public String getShare_status() {
        return share_status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
    }
}
