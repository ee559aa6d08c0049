package com.dorbevo.home.camera.device.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dorbevo.home.tuya.scan.activity.TuYaBlueToothParingModeActivity;

/**
 * Clickable text span that opens the Bluetooth pairing-mode screen from this activity.
 */
class DorbevoAddDeviceSelectActivity$4 extends ClickableSpan {
    DorbevoAddDeviceSelectActivity activity;

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        TuYaBlueToothParingModeActivity.start(this.activity);
    }
}
