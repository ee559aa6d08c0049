// Stand-in for the Tuya SDK (not served here): a tappable text item with an icon.
package com.tuya.smart.uispec.list.plug.text.icontitle;

import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextBean;

public class IconTitleBean extends ClickableTextBean {
    private String iconUrl;

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
