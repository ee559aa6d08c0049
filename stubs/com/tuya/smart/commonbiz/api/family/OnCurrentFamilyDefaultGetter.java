// Stand-in for the Tuya SDK (not served here): told the current home once it is known.
package com.tuya.smart.commonbiz.api.family;

public interface OnCurrentFamilyDefaultGetter {
    void onCurrentFamilyInfoGet(long homeId, String name);
}
