package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice

/**
 * Result of enabling notifications or indications on a device.
 */
interface EnableNotificationCallback {
    fun onRequestCompleted(device: BluetoothDevice)

    fun onRequestFailed(device: BluetoothDevice, status: Int)
}
