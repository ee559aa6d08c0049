// Stand-in for the Tuya SDK (not served here): whether Bluetooth is on.
package com.tuya.smart.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class BLEUtil {
    private BLEUtil() {}

    public static boolean checkBLEEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
