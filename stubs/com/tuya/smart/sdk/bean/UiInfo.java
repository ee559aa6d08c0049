// Stand-in for the Tuya SDK (not served here): how a product's control panel is drawn (React Native or H5 bundle).
package com.tuya.smart.sdk.bean;

public class UiInfo {
    private String type = "RN";
    private String ui;
    private String appRnVersion;
    private boolean rnFind = true;
    private int phase = 2;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUi() { return ui; }
    public void setUi(String ui) { this.ui = ui; }
    public String getAppRnVersion() { return appRnVersion; }
    public boolean getRnFind() { return rnFind; }
    public int getPhase() { return phase; }
}
