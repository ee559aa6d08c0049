// Stand-in for the Tuya SDK (not served here): a data point as the home page shows it: its name and value, and the data points that set a value.
package com.tuya.smart.commonbiz.bean;

public interface IDpParseBean {
    String getName();

    Object getCurDpValue();

    /** The data points, as JSON, that set the value. */
    String getDps(Object value);
}
