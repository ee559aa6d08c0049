/*
 * Holds one camera setting entry keyed by a tag. It carries either a visibility flag alone, or an
 * operate callback with visibility forced on.
 */
package com.tuya.smart.ipc.panel.api;

public class TuyaCameraSettingConfigBean {
    private String tag;
    private boolean visible;
    /**
     * This stays null when the entry is built with the tag-and-visibility constructor.
     */
    private ITuyaCameraSettingOperateCallback operateCallback;


    public TuyaCameraSettingConfigBean(String tag, boolean visible) {
        this.tag = tag;
        this.visible = visible;
    }

    public TuyaCameraSettingConfigBean(String tag, ITuyaCameraSettingOperateCallback operateCallback){
        this.tag = tag;
        // Entries that carry a callback are always visible.
        this.visible = true;
        this.operateCallback = operateCallback;
    }

    public ITuyaCameraSettingOperateCallback getOperateCallback() {
        return operateCallback;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVisible() {
        return visible;
    }
}
