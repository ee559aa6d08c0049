package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

/**
 * Connection events of one QuickBleManager, per device. isReconnect is true for the events that
 * follow a link-loss disconnect.
 */
interface BleConnectionCallback {
    fun onDeviceConnected(device: BluetoothDevice, mBluetoothGatt: BluetoothGatt?, isReconnect: Boolean)

    fun onDeviceConnecting(device: BluetoothDevice, isReconnect: Boolean)

    fun onDeviceReady(device: BluetoothDevice, mBluetoothGatt: BluetoothGatt?, isInit: Boolean)

    fun onDeviceDisconnected(device: BluetoothDevice, reason: Int)

    fun onDeviceDisconnecting(device: BluetoothDevice)

    fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int)
}
