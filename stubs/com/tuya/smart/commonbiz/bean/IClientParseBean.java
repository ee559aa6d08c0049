// Stand-in for the Tuya SDK (not served here): a device as the home page shows it: its data points.
package com.tuya.smart.commonbiz.bean;

import java.util.List;

public interface IClientParseBean {
    String getDevId();

    List<IDpParseBean> getDpParseBeans();
}
