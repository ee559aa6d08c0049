// Stand-in for the Tuya SDK (not served here): what a list item does when it is tapped.
package com.tuya.smart.uispec.list.operate;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public interface IOperator {
    void operate(IUIItemBean bean);
}
