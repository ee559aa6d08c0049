/*
 * Turns a boolean data point's parse bean into shortcut data: a title, up to two option names, the
 * index of the current value, and command strings to send. Each entry of getBoolDps pairs a
 * boolean (first) with a display name (second). getIndex and getDps(boolean) search that list by
 * the boolean, and getDps(int) maps an index back to a command through mData.getDps.
 */
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IBoolDpParseBean;

import java.util.HashMap;
import java.util.Map;

public class BoolParser extends BaseShortcutDataParser<IBoolDpParseBean> {

    public String getDps(int index) {
        if (mData != null && mData.getBoolDps() != null) {
            // Returns the command for the boolean at index. For example, index 0
            // holding true gives mData.getDps(true). The index must be within the list.
            return mData.getDps(mData.getBoolDps().get(index).first);
        }
        // Returns an empty string when there is no bean or no list.
        return "";
    }

    /**
     * 获取当前开关值对应的index
     */
    public int getIndex() {
        if (mData != null && mData.getBoolDps() != null) {
            int n = mData.getBoolDps().size();

            for (int i = 0; i < n; i++) {
                // Matching uses equals against the current value. With entries
                // [(true,"On"),(false,"Off")] and a current value of false, the result is 1. The
                // result is -1 when nothing matches or there is no data.
                if (mData.getBoolDps().get(i).first.equals(mData.getCurDpValue())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取所有的名字, 保证顺序不变
     */
    public String[] getNames() {

        // Fixed length 2, so only the first two entries are copied. With a single entry, names[1]
        // stays null.
        String[] names = new String[2];
        if (mData != null && mData.getBoolDps() != null) {
            int n = mData.getBoolDps().size();

            for (int i = 0; i < n; i++) {
                if (i > 1) {
                    break;
                }
                names[i] = mData.getBoolDps().get(i).second;
            }
        }
        return names;
    }


    @Override
    public String getTitle() {
        return mData != null ? mData.getName() : "";
    }

    /**
     * 获取当前的boolean值
     */
    public boolean getValue() {
        IBoolDpParseBean boolDpData = getData();
        // Any current value that is not a Boolean reads as false.
        if (boolDpData.getCurDpValue() instanceof Boolean) {
            return (boolean) boolDpData.getCurDpValue();
        }
        return false;
    }

    /**
     * Maps each boolean to its name for the first two entries only. Being a HashMap, its iteration
     * order need not follow list order, unlike getNames.
     */
    public Map getBooleanAndNames() {
        Map map = new HashMap();
        if (mData != null && mData.getBoolDps() != null) {
            int n = mData.getBoolDps().size();

            for (int i = 0; i < n; i++) {
                if (i > 1) {
                    break;
                }
                map.put(mData.getBoolDps().get(i).first, mData.getBoolDps().get(i).second);
            }
        }
        return map;
    }

    public String getDps(boolean value) {
        int index = 0;
        // An unmatched value falls back to index 0. With entries
        // [(true,"On"),(false,"Off")], getDps(true) sends mData.getDps(true).
        for (int i = 0, size = mData.getBoolDps().size(); i < size; i++) {
            if (mData.getBoolDps().get(i).first.equals(value)) {
                index = i;
                break;
            }
        }

        return getDps(index);
    }


    public BoolParser(String devId, IBoolDpParseBean parseData) {
        super(devId, parseData);
    }
}
