package com.dorbevo.common.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.dorbevo.common.utils.tool.PermissionUtil;

public class BluetoothHelper {

    /**
     * Whether location services are on; BLE scans need them before Android 12.
     */
    public static boolean isLocationEnabled(Context context) {
        return PermissionUtil.isLocationEnabled(context);
    }

    /**
     * Whether the phone has Bluetooth at all.
     */
    public static boolean isBluetoothEnable() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Whether Bluetooth is switched on.
     */
    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Asks the user to switch Bluetooth on; the answer comes to onActivityResult with requestCode.
     */
    public static void startBluetooth(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }
}
