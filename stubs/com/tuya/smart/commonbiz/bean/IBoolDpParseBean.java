// Stand-in for the Tuya SDK (not served here): an on/off data point, with the names of its two values.
package com.tuya.smart.commonbiz.bean;

import android.util.Pair;

import java.util.List;

public interface IBoolDpParseBean extends IDpParseBean {
    List<Pair<Boolean, String>> getBoolDps();
}
