/*
 * DpBean carrying a dp id and an on/off flag that starts false.
 */
package com.dorbevo.home.bean.tuya;

public class SwitchBean extends DpBean {
    private boolean open;

    public SwitchBean(String dpId) {
        setDpId(dpId);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
