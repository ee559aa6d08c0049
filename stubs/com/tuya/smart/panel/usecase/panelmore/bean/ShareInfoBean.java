// Stand-in for the Tuya SDK (not served here): who shared a device with the signed-in user.
package com.tuya.smart.panel.usecase.panelmore.bean;

public class ShareInfoBean {
    private String name;
    private String mobile;

    public ShareInfoBean() {}

    public ShareInfoBean(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() { return name; }
    public String getMobile() { return mobile; }
}
