// Stand-in for the Tuya SDK (not served here): an item of a settings list.
package com.tuya.smart.uispec.list.bean;

public interface IUIItemBean {
}
