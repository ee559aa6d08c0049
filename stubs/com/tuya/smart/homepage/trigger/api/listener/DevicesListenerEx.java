// Stand-in for the Tuya SDK (not served here): told when the current home's devices are ready, with the home.
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface DevicesListenerEx extends DevicesListener {
    void onDeviceReadyEx(Activity activity, HomeBean homeBean);
}
