/*
 * Order push extras with device, order and pack strings, an int type and a long time, on top of
 * the inherited code and account.
 */
package com.dorbevo.common.bean.push;

public class PushOrderMessageExtras extends PushMessageBaseExtras {

    private String device;
    private String order;
    private String pack;
    /**
     * 0 when the JSON omits type, the same as an explicit type 0.
     */
    private int type;
    private long time;

    public String getDevice() {
        return device;
    }

    public String getOrder() {
        return order;
    }

    public String getPack() {
        return pack;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
