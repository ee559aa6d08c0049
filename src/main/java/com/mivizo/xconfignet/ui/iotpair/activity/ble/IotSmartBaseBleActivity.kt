/*
 * Keeps at most one BLE connection callback, one data callback and one scan observer for the
 * activity. The two controller callbacks are registered with the shared BluetoothController under
 * the key from getTargetClassName, and the scan observer watches
 * IotSmartBleViewModel.bleDeviceMap. Each register method unregisters the previous callback first,
 * so calling it again replaces the callback instead of adding another. releaseBle stops scanning
 * and drops all three. isLeavePage is a one-shot flag that leavePage sets and
 * checkIsLeavePageAndReset reads and clears.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.ble

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.support.v18.scanner.ScanResult

abstract class IotSmartBaseBleActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {
    var isLeavePage: Boolean = false

    private var connectionCallback: ConnectionCallback? = null
    private var dataReceiveCallback: ((BluetoothDevice, Data) -> Unit)? = null
    private var scanCallback: Observer<Map<String, ScanResult>>? = null

    /**
     * Only the first check after leavePage receives true, because the flag is cleared before the
     * callback runs; later checks receive false until leavePage is called again.
     */
    fun checkIsLeavePageAndReset(callback: (isLeavePage: Boolean) -> Unit) {
        if (isLeavePage) {
            isLeavePage = false
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    fun leavePage(callback: () -> Unit) {
        isLeavePage = true
        callback.invoke()
    }

    fun registerBleConnectionCallback(callback: ConnectionCallback) {
        // Removal is keyed by class name rather than by callback, so this clears whatever was
        // registered under this key before.
        unregisterBleConnectionCallback()
        connectionCallback = callback
        connectionCallback?.let { cb ->
            BluetoothController.instance.addConnectionCallback(getTargetClassName(), cb)
        }
    }

    fun registerBleDataReceiveCallback(callback: (bluetoothDevice: BluetoothDevice, data: Data) -> Unit) {
        unregisterBleDataReceiveCallback()
        dataReceiveCallback = callback
        dataReceiveCallback?.let { cb ->
            BluetoothController.instance.addDataCallback(getTargetClassName(), cb)
        }
    }

    fun registerBleScanObserver(callback: Observer<Map<String, ScanResult>>) {
        unregisterBleScanObserver()
        scanCallback = callback
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed, even without an explicit removal.
        scanCallback?.let { cb ->
            IotSmartBleViewModel.bleDeviceMap.observe(this, cb)
        }
    }

    fun releaseBle() {
        // Scanning is stopped before the observers are removed.
        BluetoothController.instance.stopScan()
        unregisterBleScanObserver()
        unregisterBleConnectionCallback()
        unregisterBleDataReceiveCallback()
    }

    /**
     * Must return the same value on every call, because registration and removal both look the
     * callbacks up by it.
     */
    abstract fun getTargetClassName(): String

    fun unregisterBleConnectionCallback() {
        BluetoothController.instance.removeConnectionCallback(getTargetClassName())
        connectionCallback = null
    }

    fun unregisterBleDataReceiveCallback() {
        BluetoothController.instance.removeDataCallback(getTargetClassName())
        dataReceiveCallback = null
    }

    fun unregisterBleScanObserver() {
        // Removal here goes by the stored observer reference, so nothing is removed if no scan
        // observer was registered.
        scanCallback?.let { cb ->
            IotSmartBleViewModel.bleDeviceMap.removeObserver(cb)
        }
        scanCallback = null
    }
}
