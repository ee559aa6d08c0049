// Stand-in for the Tuya SDK (not served here): what a device found nearby is: its product name and icon.
package com.tuya.smart.home.sdk.bean;

public class ConfigProductInfoBean {
    private String name;
    private String icon;
    private String productId;

    public ConfigProductInfoBean() {}

    public ConfigProductInfoBean(String productId, String name, String icon) {
        this.productId = productId;
        this.name = name;
        this.icon = icon;
    }

    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getProductId() { return productId; }
}
