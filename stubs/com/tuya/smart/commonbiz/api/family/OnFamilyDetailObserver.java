// Stand-in for the Tuya SDK (not served here): told the detail of the current home.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface OnFamilyDetailObserver {
    void onGetCurrentFamilyDetail(HomeBean bean);
}
