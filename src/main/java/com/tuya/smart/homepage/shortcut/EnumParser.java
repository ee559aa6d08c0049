/*
 * Exposes an enum data point for a shortcut. getNames gives the display names, and getIndex finds
 * the current value in the range list. getDps turns a chosen index back into a command through the
 * range value at that index.
 */
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;

public class EnumParser extends BaseShortcutDataParser<IEnumDpParseBean> {

    @Override
    public String getTitle() {
        return mData != null ? mData.getName() : "";
    }

    public EnumParser(String devId, IEnumDpParseBean parseData) {
        super(devId, parseData);
    }

    public String[] getNames() {
        return mData.getDisplayNameList().toArray(new String[mData.getDisplayNameList().size()]);
    }

    public String getDps(int index) {
        // An index at or past the list size, missing data, or a null entry gives an empty string.
        if (mData != null && mData.getRangList() != null && index < mData.getRangList().size()) {
            Object range = mData.getRangList().get(index);
            if (range != null) {
                return mData.getDps(range);
            }
        }
        return "";
    }

    /**
     * 当前值在范围列表中的index
     */
    public int getIndex() {
        // indexOf compares with equals and returns -1 when the current value is not in the range
        // list.
        return mData.getRangList().indexOf(mData.getCurDpValue());
    }

}
