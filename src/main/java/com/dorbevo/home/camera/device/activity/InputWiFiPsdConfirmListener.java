/*
 * Handles the two buttons of the device-hotspot confirm dialog, the same way as the listener
 * inside InputWiFiPsdActivity.showHotspotDialog.
 */
package com.dorbevo.home.camera.device.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorbevo.home.util.DialogUtils;

class InputWiFiPsdConfirmListener implements DialogUtils.OnClickConfirmButtonListener {
    /**
     * Must be set before any click, since both callbacks use it directly.
     */
    InputWiFiPsdActivity activity;
    @Override
    public void onOkClick() {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onCancelClick() {
        // An empty password still needs the activity's confirmation dialog before connecting.
        if (TextUtils.isEmpty(activity.ipvPsd.getInputTextNoTrim())) {
            activity.showEmptyPsdDialog();
        } else {
            activity.goToConnect();
        }
    }
}
