// Stand-in for the Tuya SDK (not served here): one data point of a device as the home page shows it.
package com.tuya.smart.homepage.view.bean;
public class ClientDpUiBean {
    private String parentId;
    private String id;
    private String name;
    private String iconFontContent;
    private Object value;

    /** The home page item (device) the data point belongs to. */
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    /** The data point's id. */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconFontContent() { return iconFontContent; }
    public void setIconFontContent(String iconFontContent) { this.iconFontContent = iconFontContent; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
}
