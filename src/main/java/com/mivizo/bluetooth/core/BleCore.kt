/*
 * Drives one BLE device at a time through a Nordic BleManager subclass. The UUID setters must run
 * before connecting, because isRequiredServiceSupported looks up the service and its write and
 * notify characteristics when services are discovered. Without a matching service or write
 * characteristic, the device is refused. initialize then asks for a larger MTU and turns on
 * notifications or indications, sending incoming data to dataReceivedCallback. Scanning uses the
 * compat scanner with a main-thread timeout. Each callback field holds one listener, cleared when
 * its owner is destroyed unless another listener has replaced it.
 */
package com.mivizo.bluetooth.core

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.bluetooth.callback.EnableNotificationCallback
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.bluetooth.tools.BleGattUtil
import com.mivizo.bluetooth.tools.BleLogger
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * One BLE device at a time over the Nordic library: the service and characteristic UUIDs are set
 * first, then the device is scanned for, connected, written to through the write characteristic
 * and heard from through the notify characteristic. Each callback is kept until its owner is
 * destroyed.
 */
class BleCore(context: Context) {
    private val tag = BleCore::class.java.simpleName
    /**
     * Uses the main looper, so the scan timeout runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read only in isRequiredServiceSupported, so a change takes effect on the next service
     * discovery.
     */
    private var serviceUuid: UUID? = null
    private var characteristicUuid: UUID? = null
    private var writeUuid: UUID? = null
    private var notifyUuid: UUID? = null
    private var secondWriteUuid: UUID? = null
    private var secondNotifyUuid: UUID? = null

    /**
     * Each holds one listener; a later setter call replaces the earlier one.
     */
    private var scanCallback: ScanBleDeviceCallback? = null
    private var enableNotificationCallback: EnableNotificationCallback? = null
    private var connectionCallback: ConnectionCallback? = null
    private var dataReceivedCallback: DataReceivedCallback? = null

    /**
     * True from a successful startScan until stopScan or a scan failure.
     */
    private var scanning = false
    /**
     * Runs once when the scan times out. stopScan clears it, so a manual stop never triggers it.
     */
    private var scanTimeoutCallback: (() -> Unit)? = null

    private val manager = CoreManager(context)

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text, so a bad UUID fails here
     * rather than at connect.
     */
    fun setServiceUuid(uuid: String): BleCore = apply { serviceUuid = UUID.fromString(uuid) }

    fun setCharacteristicUuid(uuid: String): BleCore = apply { characteristicUuid = UUID.fromString(uuid) }

    fun setWriteUuid(uuid: String): BleCore = apply { writeUuid = UUID.fromString(uuid) }

    fun setNotifyUuid(uuid: String): BleCore = apply { notifyUuid = UUID.fromString(uuid) }

    fun setSecondWriteUuid(uuid: String): BleCore = apply { secondWriteUuid = UUID.fromString(uuid) }

    fun setSecondNotifyUuid(uuid: String): BleCore = apply { secondNotifyUuid = UUID.fromString(uuid) }

    /**
     * Sets a flag on BleLogger, not on this instance.
     */
    fun setDebug(debug: Boolean): BleCore = apply { BleLogger.isDebug = debug }

    fun setScanCallback(owner: LifecycleOwner, callback: ScanBleDeviceCallback) {
        scanCallback = callback
        // The identity check stops a destroyed owner from clearing a listener that another owner
        // has set since.
        onDestroy(owner) { if (scanCallback === callback) scanCallback = null }
    }

    fun setEnableNotificationCallback(owner: LifecycleOwner, callback: EnableNotificationCallback) {
        enableNotificationCallback = callback
        onDestroy(owner) { if (enableNotificationCallback === callback) enableNotificationCallback = null }
    }

    fun setConnectionCallback(owner: LifecycleOwner, callback: ConnectionCallback) {
        connectionCallback = callback
        onDestroy(owner) { if (connectionCallback === callback) connectionCallback = null }
    }

    fun setDataReceivedCallback(owner: LifecycleOwner, callback: DataReceivedCallback) {
        dataReceivedCallback = callback
        onDestroy(owner) { if (dataReceivedCallback === callback) dataReceivedCallback = null }
    }

    /**
     * Runs action on ON_DESTROY. The observer is removed first, so the action runs only once.
     */
    private fun onDestroy(owner: LifecycleOwner, action: () -> Unit) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    action()
                }
            }
        })
    }

    /**
     * connectTimeOut is in milliseconds; with needConnectRetry a failed attempt is tried again
     * retryTimes times, retryDelay milliseconds apart.
     */
    fun connect(
        device: BluetoothDevice,
        needConnectRetry: Boolean,
        retryTimes: Int,
        retryDelay: Int,
        autoConnect: Boolean,
        connectTimeOut: Long,
    ) {
        BleLogger.log(tag, "connect ${device.address} retry $needConnectRetry autoConnect $autoConnect")
        // connect only builds the request; nothing is sent until enqueue at the end of the chain.
        val request = manager.connect(device)
        if (needConnectRetry) {
            // Retry is set only when asked for; otherwise no retry is configured here.
            request.retry(retryTimes, retryDelay)
        }
        request.useAutoConnect(autoConnect)
            .timeout(connectTimeOut)
            .enqueue()
    }

    fun disconnect() {
        // The observer then reports the disconnect reason to connectionCallback.
        manager.disconnect().enqueue()
    }

    fun isConnected(): Boolean = manager.isConnected

    /**
     * The address is compared case-insensitively, so a connection to a different device gives
     * false.
     */
    fun isDeviceConnected(device: BluetoothDevice): Boolean =
        manager.isConnected && manager.bluetoothDevice?.address.equals(device.address, ignoreCase = true)

    fun isScanning(): Boolean = scanning

    fun writeData(data: ByteArray) {
        // With no connection or no write characteristic found, the data is dropped and a line is
        // logged.
        manager.write(data)
    }

    /**
     * Scans for scanTimeOut milliseconds; results come in batches every startDelay milliseconds.
     * When the time is up the scan stops and startScanTimeoutCallback runs.
     */
    fun startScan(scanTimeOut: Long, startDelay: Long, startScanTimeoutCallback: (() -> Unit)? = null) {
        // Restarting stops the previous scan and cancels its timeout without running that scan's
        // timeout callback.
        if (scanning) stopScan()
        // Software batching: results are delivered in batches every startDelay milliseconds.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(startDelay)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        try {
            // Null filters mean every advertising device is reported. Filtering is left to the
            // owner of scanCallback.
            BluetoothLeScannerCompat.getScanner().startScan(null, settings, scannerCallback)
        } catch (e: Exception) {
            BleLogger.log(tag, "startScan failed $e")
            // A start failure is reported as an internal error. scanning stays false and no
            // timeout is posted.
            scanCallback?.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
            return
        }
        scanning = true
        scanTimeoutCallback = startScanTimeoutCallback
        // The timeout is posted only after the scan has started.
        handler.postDelayed(scanTimeoutRunnable, scanTimeOut)
    }

    fun stopScan() {
        // The pending timeout and its callback are cleared even when no scan is running.
        handler.removeCallbacks(scanTimeoutRunnable)
        scanTimeoutCallback = null
        if (!scanning) return
        // The flag is cleared before the stop call, so a throwing stopScan still leaves the state
        // idle.
        scanning = false
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(scannerCallback)
        } catch (e: Exception) {
            BleLogger.log(tag, "stopScan failed $e")
        }
    }

    private val scanTimeoutRunnable = Runnable {
        // Read before stopScan clears the field, so the callback still runs once after the scan
        // stops.
        val callback = scanTimeoutCallback
        stopScan()
        callback?.invoke()
    }

    private val scannerCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A single result is wrapped in a list, so the owner handles one callback shape.
            scanCallback?.onBatchScanResults(listOf(result))
        }

        override fun onBatchScanResults(results: List<ScanResult>) {
            // Empty batches are dropped, so the owner sees only batches that have results.
            if (results.isNotEmpty()) scanCallback?.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            // The timeout stays posted. When it fires, stopScan returns early because scanning is
            // false, and only the timeout callback runs.
            scanning = false
            scanCallback?.onScanFailed(errorCode)
        }
    }

    /**
     * An inner class, so it reads BleCore's current UUIDs and callbacks each time an event
     * arrives.
     */
    private inner class CoreManager(context: Context) : BleManager(context) {
        private var writeCharacteristic: BluetoothGattCharacteristic? = null
        private val notifyCharacteristics = mutableListOf<BluetoothGattCharacteristic>()

        init {
            setConnectionObserver(CoreConnectionObserver())
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // With no service UUID, or no such service on the device, returning false makes the
            // library refuse the device with the not-supported reason.
            val service = serviceUuid?.let { gatt.getService(it) } ?: return false
            // characteristicUuid is tried only when writeUuid is null, not when writeUuid is set
            // but missing. secondWriteUuid is the fallback when that lookup finds nothing.
            writeCharacteristic = (writeUuid ?: characteristicUuid)?.let { service.getCharacteristic(it) }
                ?: secondWriteUuid?.let { service.getCharacteristic(it) }
            // Cleared on each discovery, so characteristics from an earlier connection are never
            // reused.
            notifyCharacteristics.clear()
            // distinct keeps one UUID set as both notify UUIDs from being subscribed twice. UUIDs
            // the service lacks are skipped.
            listOfNotNull(notifyUuid, secondNotifyUuid).distinct().forEach { uuid ->
                service.getCharacteristic(uuid)?.let { notifyCharacteristics.add(it) }
            }
            // Only the write characteristic is required; a device with no notify characteristic
            // still connects.
            return writeCharacteristic != null
        }

        override fun initialize() {
            // Queued first, so notifications are enabled after the MTU exchange.
            requestMtu(MTU).enqueue()
            notifyCharacteristics.forEach { characteristic ->
                setNotificationCallback(characteristic).with { device, data ->
                    dataReceivedCallback?.onDataReceived(device, data)
                }
                // Indications are used only when the characteristic can indicate but not notify;
                // one that supports both gets notifications.
                val request = if (BleGattUtil.isIndicable(characteristic.properties)
                    && !BleGattUtil.isNotifiable(characteristic.properties)
                ) {
                    enableIndications(characteristic)
                } else {
                    enableNotifications(characteristic)
                }
                // Fires once per characteristic, so a device with two notify characteristics
                // reports twice.
                request.done { device -> enableNotificationCallback?.onRequestCompleted(device) }
                    .fail { device, status -> enableNotificationCallback?.onRequestFailed(device, status) }
                    .enqueue()
            }
        }

        override fun onServicesInvalidated() {
            // Without these, write drops data until the next discovery finds the characteristics
            // again.
            writeCharacteristic = null
            notifyCharacteristics.clear()
        }

        fun write(data: ByteArray) {
            val characteristic = writeCharacteristic
            if (!isConnected || characteristic == null) {
                BleLogger.log(tag, "write skipped: not connected")
                return
            }
            // Write without response is chosen only when the characteristic lacks plain write; one
            // offering both gets acknowledged writes.
            val writeType = if (BleGattUtil.hasProperty(
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, characteristic.properties
                ) && !BleGattUtil.hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE, characteristic.properties)
            ) {
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            } else {
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            }
            // split breaks data longer than one write allows into several queued writes.
            writeCharacteristic(characteristic, data, writeType)
                .split()
                .fail { _, status -> BleLogger.log(tag, "write failed status $status") }
                .enqueue()
        }

        override fun log(priority: Int, message: String) {
            // Only INFO and above reach BleLogger; verbose and debug messages from the library are
            // dropped.
            if (priority >= Log.INFO) BleLogger.log(tag, message)
        }
    }

    /**
     * Tells connectionCallback what happened, with the failure and disconnect reasons split out.
     */
    private inner class CoreConnectionObserver : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            connectionCallback?.onDeviceConnecting(device)
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            connectionCallback?.onDeviceConnected(device)
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            BleLogger.log(tag, "failed to connect ${device.address} reason $reason")
            // Not supported and timeout get their own callbacks. Any other code is passed on
            // together with the reason.
            when (reason) {
                ConnectionObserver.REASON_NOT_SUPPORTED -> connectionCallback?.onDeviceFailedToConnectNotSupport(device)
                ConnectionObserver.REASON_TIMEOUT -> connectionCallback?.onDeviceFailedToConnectTimeout(device)
                else -> connectionCallback?.onDeviceFailedToConnectReasonUnknown(device, reason)
            }
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            connectionCallback?.onDeviceReady(device)
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            connectionCallback?.onDeviceDisconnecting(device)
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            BleLogger.log(tag, "disconnected ${device.address} reason $reason")
            when (reason) {
                // Link loss, peer termination, local termination and not supported are split out.
                // Every other code reaches onDeviceDisConnectUnknownReason.
                ConnectionObserver.REASON_LINK_LOSS -> connectionCallback?.onDeviceLinkLost(device)
                ConnectionObserver.REASON_TERMINATE_PEER_USER -> connectionCallback?.onDeviceTerminateRemoteHost(device)
                ConnectionObserver.REASON_TERMINATE_LOCAL_HOST -> connectionCallback?.onDeviceTerminateLocalHost(device)
                // An unsupported device that disconnects reaches the same callback as a refused
                // connection.
                ConnectionObserver.REASON_NOT_SUPPORTED -> connectionCallback?.onDeviceFailedToConnectNotSupport(device)
                else -> connectionCallback?.onDeviceDisConnectUnknownReason(device, reason)
            }
        }
    }

    companion object {
        /**
         * The MTU requested in bytes; the device may agree to less.
         */
        private const val MTU = 247
    }
}
