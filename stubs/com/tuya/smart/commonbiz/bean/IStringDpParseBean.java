// Stand-in for the Tuya SDK (not served here): a text data point.
package com.tuya.smart.commonbiz.bean;

public interface IStringDpParseBean extends IDpParseBean {
}
