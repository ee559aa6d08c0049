// Stand-in for the Tuya SDK (not served here): an icon on an automation card.
package com.tuya.smart.uibizcomponents.sceneAutoCard.bean;

public class AutoCardSceneIcon {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
