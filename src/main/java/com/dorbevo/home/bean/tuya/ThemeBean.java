/*
 * Serializable holder for one selectable theme option. Its four constructors fill different
 * subsets of the fields. Any field a constructor does not take keeps its default: color null,
 * themePic 0, select false. After construction, only setters change values, and nothing is
 * validated.
 */
package com.dorbevo.home.bean.tuya;

import java.io.Serializable;

public class ThemeBean implements Serializable {
    private int type;
    private String color;
    private String themeName;
    private int themePic;
    private String value;
    private boolean select;

    /**
     * Sets no color, and select stays false.
     */
    public ThemeBean(int type, String themeName, int themePic, String value) {
        this.type = type;
        this.themeName = themeName;
        this.themePic = themePic;
        this.value = value;
    }

    public ThemeBean(int type, String themeName, int themePic, String value, String color) {
        this.type = type;
        this.themeName = themeName;
        this.themePic = themePic;
        this.value = value;
        this.color = color;
    }

    /**
     * The only constructor that sets select.
     */
    public ThemeBean(int type, String themeName, int themePic, String value, String color, boolean select) {
        this.type = type;
        this.themeName = themeName;
        this.themePic = themePic;
        this.value = value;
        this.color = color;
        this.select = select;
    }

    /**
     * Takes no picture, so themePic stays 0.
     */
    public ThemeBean(int type, String themeName, String value, String color) {
        this.type = type;
        this.themeName = themeName;
        this.value = value;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getThemePic() {
        return themePic;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePic(int themePic) {
        this.themePic = themePic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
