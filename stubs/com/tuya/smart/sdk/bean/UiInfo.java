// Stand-in for the Tuya SDK (not served here): how a product's control panel is drawn (React Native or H5 bundle).
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class UiInfo {
    private String type = "RN";
    private String ui;
    private String name;
    private String appRnVersion = "5.30";
    private boolean rnFind = true;
    private int phase = 2;
    private Map<String, Object> uiConfig;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** "<bundle>_<ui>". */
    public String getUi() { return ui; }
    public void setUi(String ui) { this.ui = ui; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAppRnVersion() { return appRnVersion; }
    public void setAppRnVersion(String appRnVersion) { this.appRnVersion = appRnVersion; }
    public boolean getRnFind() { return rnFind; }
    public void setRnFind(boolean rnFind) { this.rnFind = rnFind; }
    public int getPhase() { return phase; }
    public void setPhase(int phase) { this.phase = phase; }
    public Map<String, Object> getUiConfig() { return uiConfig; }
    public void setUiConfig(Map<String, Object> uiConfig) { this.uiConfig = uiConfig; }
}
