// Stand-in for the Tuya SDK (not served here): told when the current home's devices are ready.
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

public interface DevicesListener {
    void onDevicesReady(Activity activity);
}
