/*
 * Describes one theme operation named by a free-form operateType string. Color, name, position and
 * a ThemeBean are filled as that operation needs. The four constructors cover different argument
 * sets, and themeBean can be set only through its setter.
 */
package com.dorbevo.home.bean.eventBus;

import com.dorbevo.home.bean.tuya.ThemeBean;

public class ThemeOperateEvent {
    /**
     * A plain String with no constants defined here, so sender and receiver must spell each type
     * identically.
     */
    private String operateType;
    private ThemeBean themeBean;
    private String themeColor;
    /**
     * Stays 0 under the two constructors that take no position, and a receiver cannot tell that
     * apart from a real index 0.
     */
    private int position;
    private String name;

    public ThemeOperateEvent(String operateType, String themeColor) {
        this.operateType = operateType;
        this.themeColor = themeColor;
    }

    /**
     * name comes before themeColor. Both are Strings, so swapped arguments compile and land in the
     * wrong fields.
     */
    public ThemeOperateEvent(String operateType, String name, String themeColor, int position) {
        this.operateType = operateType;
        this.themeColor = themeColor;
        this.position = position;
        this.name = name;
    }

    public ThemeOperateEvent(String operateType, String name, String themeColor) {
        this.operateType = operateType;
        this.name = name;
        this.themeColor = themeColor;
    }

    /**
     * Leaves themeColor, name and themeBean null.
     */
    public ThemeOperateEvent(String operateType, int position) {
        this.operateType = operateType;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getOperateType() {
        return operateType;
    }

    public int getPosition() {
        return position;
    }

    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
