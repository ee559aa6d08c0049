// Stand-in for the Tuya SDK (not served here): panel data that replaces the product's own (an "extra" panel UI).
package com.tuya.smart.panelcaller.bean;

import com.tuya.smart.sdk.bean.UiInfo;

public class PanelBean {
    private UiInfo uiInfo;
    private String pid;
    private long i18nTime;

    public UiInfo getUiInfo() { return uiInfo; }
    public void setUiInfo(UiInfo uiInfo) { this.uiInfo = uiInfo; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public long getI18nTime() { return i18nTime; }
    public void setI18nTime(long i18nTime) { this.i18nTime = i18nTime; }

    public boolean isExtraPanelUi() {
        return uiInfo != null;
    }
}
