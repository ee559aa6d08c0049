// Stand-in for the Tuya SDK (not served here): a number data point with its range and unit.
package com.tuya.smart.commonbiz.bean;

public interface INumDpParseBean extends IDpParseBean {
    int getMax();

    int getMin();

    int getStep();

    int getScale();

    String getUnit();
}
