package com.dorbevo.home.bean;

/**
 * A user manual of one device model: the model (an IpcType type), the name shown and its page.
 */
public class UserManualBean {

    private String model;
    private String deviceAlias;
    private String url;

    public UserManualBean(String model, String deviceAlias, String url) {
        this.model = model;
        this.deviceAlias = deviceAlias;
        this.url = url;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getUrl() {
        return url;
    }
}
