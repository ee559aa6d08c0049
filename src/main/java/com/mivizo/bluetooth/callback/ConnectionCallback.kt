/*
 * Receives BleCore's connection events. Connecting, connected, ready and disconnecting pass
 * through unchanged. Disconnects are split by reason into link loss, local or remote termination,
 * or an unknown reason with its code. Failed connections are split into not supported, timeout or
 * unknown.
 */
package com.mivizo.bluetooth.callback

import android.bluetooth.BluetoothDevice

/**
 * Connection events of the BleCore device, with the disconnect and failure reasons split out.
 */
interface ConnectionCallback {
    fun onDeviceConnecting(device: BluetoothDevice)

    fun onDeviceConnected(device: BluetoothDevice)

    fun onDeviceReady(device: BluetoothDevice)

    fun onDeviceDisconnecting(device: BluetoothDevice)

    fun onDeviceLinkLost(device: BluetoothDevice)

    fun onDeviceTerminateLocalHost(device: BluetoothDevice)

    fun onDeviceTerminateRemoteHost(device: BluetoothDevice)

    fun onDeviceDisConnectUnknownReason(device: BluetoothDevice, reason: Int)

    /**
     * Also called when a device disconnects with the not-supported reason.
     */
    fun onDeviceFailedToConnectNotSupport(device: BluetoothDevice)

    fun onDeviceFailedToConnectTimeout(device: BluetoothDevice)

    fun onDeviceFailedToConnectReasonUnknown(device: BluetoothDevice, reason: Int)
}
