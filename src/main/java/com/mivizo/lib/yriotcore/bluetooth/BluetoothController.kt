/*
 * Wraps a shared BLE manager core in a singleton: it sets fixed GATT UUIDs, and it connects,
 * scans, writes and disconnects through the core. It also fans core events out to listeners
 * registered under string keys. prepare installs one callback per event type on the core, bound to
 * the given activity. Those callbacks forward scan batches, connection events and received data
 * into three keyed maps, so listeners added with the add methods hear nothing until prepare has
 * run. connect stops any running scan first and skips the core call when the device is already
 * connected.
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AppCompatActivity
import com.mivizo.bluetooth.SmartBleManager
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.bluetooth.callback.EnableNotificationCallback
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.bluetooth.observer.BluetoothStateActionObserver
import com.mivizo.bluetooth.observer.GPSOnOffObserver
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.ble.data.Data

object BluetoothController {
    /**
     * Lets Java callers reach the object as a plain static field instead of going through
     * INSTANCE.
     */
    @JvmField
    val instance: BluetoothController = this

    /**
     * Keyed so a caller can later remove its own listener. mutableMapOf keeps insertion order, so
     * listeners run in the order they were first added; re-adding an existing key replaces the
     * listener but keeps its position.
     */
    private val scanCallbacks = mutableMapOf<String, (List<*>) -> Unit>()

    private val dataCallbacks = mutableMapOf<String, (BluetoothDevice, Data) -> Unit>()

    private val connectionCallbacks = mutableMapOf<String, ConnectionCallback>()

    /**
     * Hands the same batch list to every registered scan listener; it is reached only from the
     * scan callback installed in prepare.
     */
    private fun notifyScanResults(results: List<*>) {
        scanCallbacks.forEach {
            it.value.invoke(results)
        }
    }

    /**
     * The payload is logged as upper-case hex only when its value is non-null, but listeners are
     * notified in either case, so they must handle a Data with no value.
     */
    private fun onDataReceived(device: BluetoothDevice, data: Data) {
        XLogHelper.log(javaClass.name, "-->> debug dataReceivedCallback $device \n $data")
        data.value?.let {
            XLogHelper.log(javaClass.name, "-->> debug dataReceivedCallback value ${HexUtil.bytesToHexUpper(it)}")
        }
        dataCallbacks.forEach {
            it.value.invoke(device, data)
        }
    }

    /**
     * Of the parameters, only device and the retry and timeout settings reach the core.
     * connectTimeOutCallback is invoked only on the already-connected path, with the literal
     * "DEVICE_READY".
     */
    fun connect(
        device: BluetoothDevice,
        needConnectRetry: Boolean = false,
        retryTimes: Int = 3,
        retryDelay: Int = 2000,
        autoConnect: Boolean = true,
        connectTimeOut: Long = 10 * 1000L,
        connectTimeOutCallback: ((String, BluetoothDevice) -> Unit)? = null
    ) {
        // Both the core-wide connection flag and this specific device must match, so connecting to
        // device B while A is connected still goes on to the core.
        if (isDeviceConnected(device)) {
            connectTimeOutCallback?.invoke("DEVICE_READY", device)
        } else {
            // Any active scan is stopped before the core connect call is made.
            if (isScanning()) {
               stopScan()
            }
            SmartBleManager.core.connect(
                device,
                needConnectRetry,
                retryTimes,
                retryDelay,
                autoConnect,
                connectTimeOut
            )
        }
    }

    /**
     * When nothing is connected this does nothing and raises no event.
     */
    fun disconnect() {
        if (isConnected()) {
            SmartBleManager.core.disconnect()
        }
    }

    // Disconnects, waits at least 500 ms and emits true; emits false on failure.
    fun disconnectFlow(delayTime: Long): Flow<Boolean> = flow {
        disconnect()
        // The wait never goes below 500 ms: a delayTime of 200 waits 500 ms, and 1500 waits 1500
        // ms.
        if (delayTime < 500) {
            delay(500)
        } else {
            delay(delayTime)
        }
        emit(true)
    }.catch {
        emit(false)
    }

    /**
     * Applies a fixed service, characteristic, write and notify UUID set through initCore with the
     * application context. The second write and notify UUIDs repeat the primary ones.
     */
    fun configureGatt(params: Map<*, *>) {
        SmartBleManager.initCore(application)
            .setServiceUuid("3e3d1158-5656-4217-b715-266f37eb5000")
            .setCharacteristicUuid("3e3d1158-5656-4217-b715-266f37eb5001")
            .setWriteUuid("3e3d1158-5656-4217-b715-266f37eb5003")
            .setNotifyUuid("3e3d1158-5656-4217-b715-266f37eb5002")
            .setSecondWriteUuid("3e3d1158-5656-4217-b715-266f37eb5003")
            .setSecondNotifyUuid("3e3d1158-5656-4217-b715-266f37eb5002")
            .setDebug(false)
    }

    /**
     * Each observer and core callback is registered with the activity. prepare is the only place
     * where scan, connection and data events are routed into the keyed maps.
     */
    fun prepare(activity: AppCompatActivity) {
        GPSOnOffObserver(
            activity, activity,
            object : GPSOnOffObserver.GpsStateEvent {
                override fun onGpsOn() {
                }

                override fun onGpsOff() {
                }
            }
        )

        BluetoothStateActionObserver(
            activity,
            activity,
            object : BluetoothStateActionObserver.BluetoothStateEvent {
                override fun onBluetoothTurningOff() {
                }

                override fun onBluetoothOff() {
                }

                override fun onBluetoothOn() {
                }

                override fun onBluetoothTurningOn() {
                }

            }

        )

        // Scan results arrive as batches and go to every scan listener. Scan failures are only
        // logged; no listener hears about them.
        SmartBleManager.core.setScanCallback(activity, object : ScanBleDeviceCallback {
            override fun onBatchScanResults(results: List<*>) {
                XLogHelper.log(javaClass.name, "-->> debug dddd batch scan results $results")
                notifyScanResults(results)
            }

            override fun onScanFailed(errorCode: Int) {
                XLogHelper.log(javaClass.name, "-->> debug dddd scan result $errorCode")
            }
        })

        SmartBleManager.core.setEnableNotificationCallback(activity, object : EnableNotificationCallback {
            override fun onRequestFailed(device: BluetoothDevice, status: Int) {
            }

            override fun onRequestCompleted(device: BluetoothDevice) {

            }
        })

        // Every connection event below follows the same pattern: log it, then call the matching
        // method on every registered ConnectionCallback, passing status codes through unchanged.
        SmartBleManager.core.setConnectionCallback(activity, object : ConnectionCallback {
            override fun onDeviceConnected(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceConnected $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceConnected(device)
                }
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceConnecting $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceConnecting(device)
                }
            }

            override fun onDeviceDisConnectUnknownReason(
                device: BluetoothDevice,
                status: Int
            ) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceDisConnectUnknownReason $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceDisConnectUnknownReason(device, status)
                }
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceDisconnecting $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceDisconnecting(device)
                }
            }

            override fun onDeviceFailedToConnectNotSupport(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectNotSupport $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceFailedToConnectNotSupport(device)
                }
            }

            override fun onDeviceFailedToConnectReasonUnknown(
                device: BluetoothDevice,
                status: Int
            ) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectReasonUnknown $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceFailedToConnectReasonUnknown(device, status)
                }
            }

            override fun onDeviceFailedToConnectTimeout(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectTimeout $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceFailedToConnectTimeout(device)
                }
            }

            override fun onDeviceLinkLost(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceLinkLost $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceLinkLost(device)
                }
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceReady $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceReady(device)
                }
            }

            override fun onDeviceTerminateLocalHost(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceTerminateLocalHost $device")
               connectionCallbacks.forEach {
                    it.value.onDeviceTerminateLocalHost(device)
                }
            }

            override fun onDeviceTerminateRemoteHost(device: BluetoothDevice) {
                XLogHelper.log(javaClass.name, "-->> debug onDeviceTerminateRemoteHost $device")
                connectionCallbacks.forEach {
                    it.value.onDeviceTerminateRemoteHost(device)
                }
            }
        })

        // Received data goes through onDataReceived, so logging happens before any listener runs.
        SmartBleManager.core.setDataReceivedCallback(activity) { device, data ->
            onDataReceived(device, data)
        }
    }

    /**
     * Removing a key that was never added is a no-op, as are the other two remove methods.
     */
    fun removeConnectionCallback(key: String) {
        if (connectionCallbacks.containsKey(key)) {
            connectionCallbacks.remove(key)
        }
    }

    fun removeDataCallback(key: String) {
        if (dataCallbacks.containsKey(key)) {
            dataCallbacks.remove(key)
        }
    }

    fun removeScanCallback(key: String) {
        if (scanCallbacks.containsKey(key)) {
            scanCallbacks.remove(key)
        }
    }

    /**
     * A second registration under the same key silently replaces the first.
     */
    fun addConnectionCallback(key: String, callback: ConnectionCallback) {
        connectionCallbacks[key] = callback
    }

    fun addDataCallback(key: String, callback: (BluetoothDevice, Data) -> Unit) {
        dataCallbacks[key] = callback
    }

    fun addScanCallback(key: String, callback: (List<*>) -> Unit) {
        scanCallbacks[key] = callback
    }

    fun isConnected(): Boolean {
        return SmartBleManager.core.isConnected()
    }

    /**
     * Requires both the general connection state and this device's state to be true.
     */
    fun isDeviceConnected(device: BluetoothDevice): Boolean {
        return SmartBleManager.core.isConnected() && SmartBleManager.core.isDeviceConnected(device)
    }

    fun isScanning(): Boolean {
        return SmartBleManager.core.isScanning()
    }

    /**
     * The bytes go straight to the core; this method does no connection check of its own.
     */
    fun writeData(byte: ByteArray) {
        SmartBleManager.core.writeData(byte)
    }

    /**
     * The timeout and start delay pass through unchanged, and the callback is handed over as the
     * core's startScanTimeoutCallback.
     */
    fun startScan(scanDevicesTimeOut: Long, startDelay: Long, scanTimeoutCallback: () -> Unit) {
        SmartBleManager.core.startScan(
            scanDevicesTimeOut,
            startDelay,
            startScanTimeoutCallback = scanTimeoutCallback
        )
    }

    /**
     * Also called by connect whenever isScanning reports true.
     */
    fun stopScan() {
        SmartBleManager.core.stopScan()
    }
}
