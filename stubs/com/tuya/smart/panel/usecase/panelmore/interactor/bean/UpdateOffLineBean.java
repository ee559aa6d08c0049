// Stand-in for the Tuya SDK (not served here): whether the offline reminder of a device is on.
package com.tuya.smart.panel.usecase.panelmore.interactor.bean;

public class UpdateOffLineBean {
    private boolean open;

    public UpdateOffLineBean() {}

    public UpdateOffLineBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() { return open; }
}
