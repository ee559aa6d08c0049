/*
 * Exposes a numeric data point's range settings (min, max, step, scale, unit) for a shortcut
 * control and builds the command for a chosen number. The current value is captured once, at
 * construction.
 */
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.INumDpParseBean;

public class NumParser extends BaseShortcutDataParser<INumDpParseBean> {

    private int mCurrentValue = 0;

    public NumParser(String devId, INumDpParseBean parseData) {
        super(devId, parseData);
        // The cast needs the current value to be an Integer. Because it is read only here,
        // getCurValue does not reflect later changes to the bean.
        mCurrentValue = (int) parseData.getCurDpValue();
    }


    @Override
    public String getTitle() {
        return mData != null ? mData.getName() : "";
    }

    public int getCurValue() {
        return mCurrentValue;
    }

    public int getMax() {
        return mData.getMax();
    }

    public int getMin() {
        return mData.getMin();
    }

    public int getStep() {
        return mData.getStep();
    }

    public int getScale() {
        return mData.getScale();
    }

    /**
     * 通过人产生的数据，获取下发指令
     *
     * @param focusData 人随意操作的数据
     * @return 可以下发的指令
     */
    public String getDps(int focusData) {
        // Returns an empty string when there is no bean; otherwise the bean builds the command
        // from the number.
        return mData == null ? "": mData.getDps(focusData);
    }

    public String getUnit() {
        return mData.getUnit();
    }
}
