// Stand-in for the Tuya SDK (not served here): a lamp's colour data point.
package com.tuya.smart.commonbiz.bean;

public interface IStringLightParseBean extends IDpParseBean {
}
