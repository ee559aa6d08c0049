package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import no.nordicsemi.android.ble.data.Data

/**
 * Data that a device sent through a characteristic; dataType is "notify" or "indicate".
 */
interface BleDataReceivedCallback {
    fun onDataReceived(
        dataType: String,
        characteristic: BluetoothGattCharacteristic,
        device: BluetoothDevice,
        data: Data,
    )
}
