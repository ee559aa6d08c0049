// Stand-in for the Tuya SDK (not served here): told that a home's information is complete.
package com.tuya.smart.family.api.listener;

public interface OnFamilyCompleteListener {
    void onFamilyComplete(long homeId);
}
