// Stand-in for the Tuya SDK (not served here): a BLE device found by a scan.
package com.tuya.smart.android.ble.api;

public class ScanDeviceBean {
    private String id;
    private String name;
    private String providerName = "TY";
    private String data;
    private String configType = "config_type_wifi";
    private String productId;
    private String uuid;
    private String mac;
    private String address;
    private int deviceType = 200;
    private boolean isbind;
    private int flag;

    public ScanDeviceBean() {}

    public ScanDeviceBean(String productId, String name, String uuid, String mac) {
        this.id = uuid;
        this.productId = productId;
        this.name = name;
        this.uuid = uuid;
        this.mac = mac;
        this.address = mac;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getProviderName() { return providerName; }
    public String getData() { return data; }
    public String getConfigType() { return configType; }
    public String getProductId() { return productId; }
    public String getUuid() { return uuid; }
    public String getMac() { return mac; }
    public String getAddress() { return address; }
    public int getDeviceType() { return deviceType; }
    public boolean getIsbind() { return isbind; }
    public void setIsbind(boolean isbind) { this.isbind = isbind; }
    public int getFlag() { return flag; }

    @Override
    public String toString() {
        return "ScanDeviceBean{productId=" + productId + ", name=" + name + ", uuid=" + uuid + ", mac=" + mac + "}";
    }
}
