// Stand-in for the Tuya SDK (not served here): told that the user left a home.
package com.tuya.smart.family.api.listener;

public interface OnLeaveFamilyListener {
    void onLeaveFamily(long homeId);
}
