/*
 * Reads a string data point for a shortcut: its title, its current string value, and the command
 * the bean builds from a given string.
 */
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IStringDpParseBean;

public class StringParser extends BaseShortcutDataParser<IStringDpParseBean> {

    @Override
    public String getTitle() {
        return mData != null ? mData.getName() : "";
    }

    /**
     * 获取当前的字符串值
     */
    public String getValue() {
        IStringDpParseBean stringDpData = getData();
        // Any current value that is not a String reads as an empty string.
        if (stringDpData.getCurDpValue() instanceof String) {
            return (String) stringDpData.getCurDpValue();
        }
        return "";
    }

    public StringParser(String devId, IStringDpParseBean parseData) {
        super(devId, parseData);
    }

    public String getDps(String value) {
        // Returns an empty string when there is no bean to build the command.
        return mData == null ? "" : mData.getDps(value);
    }

}
