/*
 * Holds the order fields device, order_id, uid and pack_name, all set by
 * MsgAllInfo.obtainMsgOrderInfo; it has no logic of its own.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgOrderInfo {

    private String device;
    private String order_id;
    /**
     * uid is an int here, unlike the String uid in PackInfoResult and RegisterResult.
     */
    private int uid;
    private String pack_name;

    public MsgOrderInfo() {

    }

    public String getDevice() {
        return device;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPack_name() {
        return pack_name;
    }

    public int getUid() {
        return uid;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
