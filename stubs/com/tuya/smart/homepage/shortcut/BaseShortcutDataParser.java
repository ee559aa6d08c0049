// Stand-in for the Tuya SDK (not served here): base of the home page's quick controls: one device's data point, parsed.
package com.tuya.smart.homepage.shortcut;
import com.tuya.smart.commonbiz.bean.IDpParseBean;

public abstract class BaseShortcutDataParser<T extends IDpParseBean> {
    protected final String mDevId;
    protected final T mData;

    public BaseShortcutDataParser(String devId, T data) {
        this.mDevId = devId;
        this.mData = data;
    }

    public String getDevId() { return mDevId; }

    public T getData() { return mData; }

    public abstract String getTitle();
}
