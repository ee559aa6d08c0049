// Stand-in for the Tuya SDK (not served here): a product's panel: its id, translations' time and panel UI.
package com.tuya.smart.sdk.bean;

public class ProductPanelInfoBean {
    private String id;
    private long i18nTime;
    private UiInfo uiInfo;

    public ProductPanelInfoBean() {}

    public ProductPanelInfoBean(ProductBean product) {
        this.id = product.getId();
        this.i18nTime = product.getI18nTime();
        this.uiInfo = product.getUiInfo();
    }

    public String getId() { return id; }
    public long getI18nTime() { return i18nTime; }
    public UiInfo getUiInfo() { return uiInfo; }
}
