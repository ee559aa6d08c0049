// Stand-in for the Tuya SDK (not served here): told when the current home changes, is renamed or removed, and when the homes change.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface OnFamilyChangeExObserver2 {
    void onFamilyShift(long homeId, String name);

    void onCurrentFamilyNameChanged(String name);

    void onNotifyAvailableFamiliesChanged(List<HomeBean> families, HomeBean currentFamily);

    void onNotifyNoneFamily();

    void onNotifyNoneFamily(boolean whenFamilyRemove);

    void onCurrentFamilyRemoved(long homeId, String name, boolean byCurrentUser);
}
