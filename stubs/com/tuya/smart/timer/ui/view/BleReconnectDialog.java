// Stand-in for the Tuya SDK (not served here): tells that a BLE device is reconnecting.
package com.tuya.smart.timer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class BleReconnectDialog extends Dialog {
    public BleReconnectDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
