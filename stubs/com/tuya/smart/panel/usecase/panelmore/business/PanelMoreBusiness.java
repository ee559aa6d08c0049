// Stand-in for the Tuya SDK (not served here): asks the cloud whether a device is being moved to another account (the Tuya cloud is not reached here).
package com.tuya.smart.panel.usecase.panelmore.business;

import com.tuya.smart.android.network.Business;

import java.util.Map;

public class PanelMoreBusiness extends Business {
    public void getMigrationDeviceState(String devId, ResultListener<Map<String, Object>> listener) {
        unavailable("tuya.m.device.migration.get", listener);
    }
}
