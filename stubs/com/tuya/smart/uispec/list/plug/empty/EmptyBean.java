// Stand-in for the Tuya SDK (not served here): an empty row of a settings list, with an optional text.
package com.tuya.smart.uispec.list.plug.empty;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class EmptyBean implements IUIItemBean {
    private String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
