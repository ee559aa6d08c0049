// Stand-in for the Tuya SDK (not served here): a text item of a settings list: its id and text.
package com.tuya.smart.uispec.list.plug.text;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class TextBean implements IUIItemBean {
    private String id;
    private String text;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
