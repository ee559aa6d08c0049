// Stand-in for the Tuya SDK (not served here): the looks of a common toast.
package com.tuya.smart.widget.common.toast.api;

public enum TYCommonToastStyleEnum {
    NORMAL,
    ALARM,
    SUCCESS,
    FAIL
}
