package com.mivizo.bluetooth.callback

/**
 * Bluetooth adapter events. onBluetoothStateChanged gets any other state the stack reports, such
 * as "startScan" and "stopScan".
 */
interface BleStateActionCallback {
    fun onBluetoothOn()

    fun onBluetoothTurningOn()

    fun onBluetoothOff()

    fun onBluetoothTurningOff()

    fun onBluetoothStateChanged(state: String)

    fun onAclConnected() {}

    fun onAclDisconnected() {}
}
