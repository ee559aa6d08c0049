// Stand-in for the Tuya SDK (not served here): opens a device's firmware upgrade page.
package com.tuya.smart.panel.ota.service;

import android.content.Context;

public abstract class AbsOtaCallerService {
    public abstract boolean isSupportUpgrade(String devId);

    public abstract void goFirmwareUpgrade(Context context, String devId);
}
