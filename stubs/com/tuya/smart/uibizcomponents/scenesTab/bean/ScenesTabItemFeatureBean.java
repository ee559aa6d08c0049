// Stand-in for the Tuya SDK (not served here): the settings of a scene tab.
package com.tuya.smart.uibizcomponents.scenesTab.bean;

public class ScenesTabItemFeatureBean {
    private boolean showBgColor = true;

    public boolean isShowBgColor() { return showBgColor; }
    public void setShowBgColor(boolean showBgColor) { this.showBgColor = showBgColor; }
}
