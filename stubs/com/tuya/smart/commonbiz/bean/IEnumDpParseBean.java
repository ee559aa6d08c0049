// Stand-in for the Tuya SDK (not served here): a data point with a list of values and their names.
package com.tuya.smart.commonbiz.bean;

import java.util.List;

public interface IEnumDpParseBean extends IDpParseBean {
    List<Object> getRangList();

    List<String> getDisplayNameList();
}
