/*
 * Wraps the Nordic BleManager to drive one GATT link. connectDevice enqueues a connect request.
 * The library then calls GattCallback: isRequiredServiceSupported stores the BluetoothGatt, and
 * initialize subscribes to every notifiable or indicable characteristic before it requests the
 * MTU. Incoming notification and indication data, and each connection state change seen by the
 * observer registered in init, are sent to the callbacks that QuickBleCore keeps for each device
 * address. Writes go through writeData, which checks the link, the peripheral address and the
 * characteristic against the stored gatt, then reports through a result map; the state flags are
 * mostly updated from library callbacks.
 */
package com.mivizo.bluetooth.quickble.core

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import com.mivizo.bluetooth.callback.BleConnectionCallback
import com.mivizo.bluetooth.callback.BleDataReceivedCallback
import com.mivizo.bluetooth.callback.EnableNotificationCallback
import com.mivizo.bluetooth.tools.BleGattUtil
import com.mivizo.bluetooth.tools.BleLogger
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.SuccessCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * @Description : 蓝牙管理类，继承BleManager
 */
class QuickBleManager(context: Context) : BleManager(context) {
    /**
     * Set true by onDeviceConnecting and cleared by onDeviceConnected, onDeviceReady,
     * onDeviceFailedToConnect and disconnectDevice.
     */
    var connecting = false
    /**
     * True only between the observer's onDeviceDisconnecting and onDeviceDisconnected callbacks.
     */
    var disconnecting = false
    private var targetDevice: BluetoothDevice? = null
    private val tag = QuickBleManager::class.java.simpleName

    /**
     * Stored by isRequiredServiceSupported. Until then it is null, so writes fail their address
     * check with device_invalid, and observers receive null as the gatt argument.
     */
    private var gatt: BluetoothGatt? = null

    // BleManager has its own getMtu(), so the getter takes another JVM name.
    @get:JvmName("getRequestedMtu")
    var mtu : Int = 256
        /**
         * Only the default of 256 is ever used. initialize passes it to negotiateMtu, and calling
         * negotiateMtu with another value does not update this field.
         */
        private set

    /**
     * Overwritten by every connectDevice call and read back by isAutoReConnect and the connecting
     * log line.
     */
    private var autoConnect = false

    /**
     * Flipped by GattCallback: true on onDeviceReady, false on onDeviceDisconnected. getIsReady
     * exposes it.
     */
    private var ready = false

    private val requestList: MutableList<Any> = mutableListOf()
    private val notifyList: MutableList<Any> = mutableListOf()
    /**
     * Every listener here hears the outcome of every enable request. With two notifiable and one
     * indicable characteristic, each listener gets three results.
     */
    private val enableCallbacks  =  mutableListOf<EnableNotificationCallback>()

    /**
     * Kept free of duplicates by addConnectedDevice. Filled on connect and emptied per device on
     * disconnect by the observer.
     */
    private val connectedDevices = mutableListOf<BluetoothDevice>()

    init {
        // Runs in the constructor, so the observer is in place before any connect request can be
        // enqueued.
        setupConnectionObserver()
    }

    /**
     * Registers the data handler before enqueuing the enable request, so the handler is set by the
     * time indications can arrive.
     */
    private fun setupIndication(
        indicationCharacteristic: BluetoothGattCharacteristic) {
        setIndicationCallback(indicationCharacteristic)
            .with { device, data ->
                // Handle received data
                val text = data.getStringValue(0)
                BleLogger.log(
                    tag,
                    "indicatorCharacteristic收到数据text：${text} received"
                )
                // The device address is the key QuickBleCore uses. Every entry of every returned
                // map gets the data, tagged "indicate".
                val deviceIdentifier = device.address
                val dataObservers = findDataCallbacks(deviceIdentifier)
                dataObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleDataReceivedCallback
                        observer.onDataReceived("indicate", indicationCharacteristic, device, data)
                    }
                }
            }
        // The done and fail outcomes are forwarded unchanged to all enableCallbacks.
        enableIndications(indicationCharacteristic).done(object : SuccessCallback {
            override fun onRequestCompleted(device: BluetoothDevice) {
                BleLogger.log(tag, "enableIndicator 成功--> SuccessCallback ")
                enableCallbacks.forEach { it.onRequestCompleted(device) }
            }
        }).fail(object : FailCallback {
            override fun onRequestFailed(device: BluetoothDevice, status: Int) {
                BleLogger.log(tag, "enableIndications 失败--> onRequestFailed status: $status")
                enableCallbacks.forEach {
                    it.onRequestFailed(device, status)
                }
            }

        }).enqueue()
    }

    /**
     * Same flow as setupIndication, but for notifications. Data is tagged "notify".
     */
    private fun setupNotification(notificationCharacteristic: BluetoothGattCharacteristic) {
        setNotificationCallback(notificationCharacteristic)
            .with{ device, data ->
                // Handle received data
                val text = data.getStringValue(0)
                BleLogger.log(tag, "notificationCharacteristic收到数据text：${text} received"
                )
                val deviceIdentifier = device.address
                val dataObservers = findDataCallbacks(deviceIdentifier)
                dataObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleDataReceivedCallback
                        observer.onDataReceived("notify", notificationCharacteristic, device, data)
                    }
                }
            }
        enableNotifications(notificationCharacteristic).done(object : SuccessCallback {
            override fun onRequestCompleted(device: BluetoothDevice) {
                BleLogger.log(tag, "enableNotifications 成功--> SuccessCallback ")
                enableCallbacks.forEach { it.onRequestCompleted(device) }
            }
        }).fail(object : FailCallback {
            override fun onRequestFailed(device: BluetoothDevice, status: Int) {
                BleLogger.log(tag, "enableNotifications 失败--> onRequestFailed status: $status")
                enableCallbacks.forEach {
                    it.onRequestFailed(device, status)
                }
            }

        }).enqueue()
    }

    fun getIsReady() : Boolean{
        return this.ready
    }

    /**
     * Library hooks for service discovery and setup. Each getGattCallback call returns a new
     * instance.
     */
    private inner class GattCallback() : BleManagerGattCallback() {
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            BleLogger.log(
                tag,
                "isRequiredServiceSupported --> gatt:" + gatt.device.name
            )
            // With a null or empty address, the device is rejected before gatt is stored.
            if(gatt.device.address == null || gatt.device.address.isEmpty() ){
                return false
            }
            // Stored before any service is checked, so gatt is kept even when this method later
            // returns false.
            this@QuickBleManager.gatt = gatt
            for (gattService in gatt.services) {
                BleLogger.log(tag, "-->> isRequiredServiceSupported gattService uuid " + gattService.uuid)
                for (gattCharacteristic in gattService.characteristics) {
                    BleLogger.log(
                        tag,
                        "-->> isRequiredServiceSupported characteristic uuid " + gattCharacteristic.uuid + " property " + gattCharacteristic.properties
                    )
                }
                // Returns at the first service that has at least one characteristic, so later
                // services are not logged. Example: services A with 0 characteristics and B with 2
                // give true at B.
                if (gattService.characteristics != null) {
                    if(gattService.characteristics.size > 0) {
                        return true
                    }
                }

            }
            return false
        }

        override fun onDeviceDisconnected() {
            BleLogger.log(tag, "onDeviceDisconnected 设备断开连接")
            // From here getIsReady reports false until the next onDeviceReady.
            ready = false
        }


        override fun onDeviceReady() {
            BleLogger.log(tag, "onDeviceReady 设备已连接")
            ready = true
        }
        /**
         * Walks every characteristic of the stored gatt. One that is both notifiable and indicable
         * gets both setups, so it yields two enable results.
         */
        override fun initialize() {
            BleLogger.log(tag, "isRequiredServiceSupported --> GattCallback init ")
            gatt?.let { currentGatt ->
                for (service in currentGatt.services) {
                    for (characteristic in service.characteristics) {
                        if(BleGattUtil.instance.isNotifiable(characteristic.properties)){
                            setupNotification(characteristic)
                        }
                        if(BleGattUtil.instance.isIndicable(characteristic.properties)){
                            setupIndication(characteristic)
                        }
                    }
                }
            }
            // Enqueued after all enable requests, so the MTU request runs after the subscriptions
            // in the library queue.
            this@QuickBleManager.negotiateMtu(this@QuickBleManager.mtu)
        }

        override fun onServicesInvalidated() {
            BleLogger.log(tag, "onServicesInvalidated")
        }
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Returning false tells the library not to clear the device's cached services when it
     * disconnects.
     */
    protected override fun shouldClearCacheWhenDisconnected(): Boolean {
        return false
    }

    /**
     * Runs the same checks as writeData, then delegates to it, so a writable characteristic is
     * checked twice. On any failed check, the callback gets result_code 0 plus a result_error
     * string, synchronously.
     */
    fun validateAndWrite(
        peripheralID: String, serviceID: String,
        characteristicID: String,byteData: ByteArray,
        callback: ((Map<String, Any>) -> Unit)?
    ){
        val valueMap = mutableMapOf<String, Any>()
        valueMap["result_code"] = 0
        if(!isConnected){
            valueMap["result_error"] = "disconnected"
            callback?.invoke(valueMap)
            return
        }
        var hasPermistion = false
        // The address match ignores case, so "aa:bb:cc:dd:ee:ff" matches "AA:BB:CC:DD:EE:FF".
        if(gatt?.device?.address?.equals(peripheralID,ignoreCase = true) ==  true){
            hasPermistion = true
        }
        if(!hasPermistion){
            valueMap["result_error"] = "device_invalid"
            callback?.invoke(valueMap)
            return
        }
        // UUID.fromString throws IllegalArgumentException for a malformed string. A missing
        // service or characteristic gives null.
        val characteristic = gatt?.getService(UUID.fromString(serviceID))?.getCharacteristic(
            UUID.fromString(characteristicID))

        if(characteristic == null){
            valueMap["result_error"] = "characteristic_uuid_invalid"
            callback?.invoke(valueMap)
            return
        }
        if(BleGattUtil.instance.isWritable(characteristic.properties)){
            writeData(peripheralID,serviceID,characteristicID,byteData,callback)
        }else{
            // Both branches report characteristic_unsupport, whether or not the characteristic is
            // readable.
            if(BleGattUtil.instance.isReadable(characteristic.properties)){
                valueMap["result_error"] = "characteristic_unsupport"
                callback?.invoke(valueMap)
            }else{
                valueMap["result_error"] = "characteristic_unsupport"
                callback?.invoke(valueMap)
            }
        }
    }

    /**
     * Reports once per call: synchronously when a check fails, otherwise later from the write
     * request's done or fail callback. result_code starts at 0 and becomes 1000 only on success.
     */
    fun writeData(
        peripheralID: String, serviceID: String,
        characteristicID: String,byteData: ByteArray,
        callback: ((Map<String, Any>) -> Unit)?
    ) {
        val valueMap = mutableMapOf<String, Any>()
        valueMap["result_code"] = 0

        if(!isConnected){
            valueMap["result_error"] = "disconnected"
            callback?.invoke(valueMap)
            return
        }

        var hasPermistion = false
        if(gatt?.device?.address?.equals(peripheralID,ignoreCase = true) ==  true){
            hasPermistion = true
        }

        if(!hasPermistion){
            valueMap["result_error"] = "device_invalid"
            callback?.invoke(valueMap)
            return
        }

        val characteristic = gatt?.getService(UUID.fromString(serviceID))?.getCharacteristic(
            UUID.fromString(characteristicID))

        if(characteristic == null){
            valueMap["result_error"] = "characteristic_uuid_invalid"
            callback?.invoke(valueMap)
            return
        }

        if(!BleGattUtil.instance.isWritable(characteristic.properties)){
            valueMap["result_error"] = "characteristic_unsupport"
            callback?.invoke(valueMap)
            return
        }

        // Picks signed write first, then write-without-response, then default. Example: properties
        // with both WRITE and WRITE_NO_RESPONSE give WRITE_TYPE_NO_RESPONSE.
        var writeType = if(BleGattUtil.instance.hasProperty(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE,characteristic.properties)){
            // signed write
            BluetoothGattCharacteristic.WRITE_TYPE_SIGNED
        }else {
            if(BleGattUtil.instance.hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,characteristic.properties)){
                // write without response
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            }else{
                // default write
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            }
        }

        // The chosen type is also stored on the characteristic object, in addition to being passed
        // to writeCharacteristic.
        characteristic?.writeType = writeType

        writeCharacteristic(characteristic, byteData,writeType)
            .with(DataSentCallback { device, data ->
                Log.i(tag, "${data?.getStringValue(0)} to sent")
            })
            .done(SuccessCallback {
                Log.i(tag," data to sent done")
                // Success map: result_code 1000 and no result_error. On failure the map keeps
                // result_code 0 with result_error "execute_fail".
                valueMap["result_code"] = 1000
                callback?.invoke(valueMap)
            }).fail(FailCallback { device, status ->
                Log.i(tag," data to sent failed (status:$status) ")
                valueMap["result_error"] = "execute_fail"
                callback?.invoke(valueMap)
            }).enqueue()
    }

    fun isAutoReConnect(): Boolean = autoConnect

    /**
     * Skips the add when contains finds an equal device already in the list.
     */
    fun addConnectedDevice(bluetoothDevice: BluetoothDevice) {
        if (connectedDevices.contains(bluetoothDevice)) {
            return
        }
        connectedDevices.add(bluetoothDevice)
    }

    /**
     * The callback fires at once with result_code 1000, which only means the request was queued.
     * The real outcome arrives through the observer callbacks. With the defaults, the request is
     * retried 3 times, 2000 ms apart, with a 10000 ms timeout.
     */
    fun connectDevice(
        bluetoothDevice: BluetoothDevice,
        needRetry: Boolean = true,
        retryCount : Int = 3,
        retryDelayTime : Int = 2000,
        autoConnect : Boolean = false,
        connectTimeOut: Long = 10000L,
        callback: ((Map<String, Any>) -> Unit)? = null
    ){
        // Stored before the request is built, so isAutoReConnect reflects this call even if
        // connecting fails.
        this.autoConnect = autoConnect
        val valueMap = mutableMapOf<String, Any>()
        valueMap["result_code"] = 1000
        val connectRequest = connect(bluetoothDevice)
        if(needRetry){
            // Retry is skipped entirely when needRetry is false; retryCount and retryDelayTime are
            // then ignored.
            connectRequest.retry(retryCount,retryDelayTime)
        }
        connectRequest.useAutoConnect(autoConnect)
            .timeout(connectTimeOut)
            .enqueue()

        targetDevice = bluetoothDevice
        callback?.invoke(valueMap)
    }

    fun disconnectDevice() {
        // Only connecting is reset here. disconnecting is set later by the observer's
        // onDeviceDisconnecting.
        disconnect().enqueue()
        connecting = false
    }

    private fun findConnectionCallbacks(deviceId: String): List<Map<Any, BleConnectionCallback>> {
        // Each returned map holds the connection listeners registered for this address in
        // QuickBleCore.
        return QuickBleCore.getConnectionCallbacks(deviceId)
    }

    private fun findDataCallbacks(deviceId: String): List<Map<Any, BleDataReceivedCallback?>> {
        return QuickBleCore.getDataCallbacks(deviceId)
    }

    private fun setupConnectionObserver() {
        setConnectionObserver(object : ConnectionObserver {
            // Lives inside this observer. It is passed to the connecting, connected and ready
            // callbacks so listeners can tell a reconnect from a first connect.
            private var reconnecting = false

            override fun onDeviceConnected(device: BluetoothDevice) {
                BleLogger.log(tag, "onDeviceConnected设备已连接")
                connecting = false

                addConnectedDevice(device)
                val deviceIdentifier = device.address

                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        // Passes whatever gatt is stored at that moment, which is null until
                        // service discovery has run once.
                        observer.onDeviceConnected(device, gatt,reconnecting)
                    }
                }
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                BleLogger.log(tag, "onDeviceConnecting设备正在连接 ，是否开启了重新连接 -- isAutoReConnect：$autoConnect | isReconnect:${reconnecting}")
                connecting = true
                val deviceIdentifier = device.address
                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        observer.onDeviceConnecting(device, reconnecting)
                    }
                }
            }

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                BleLogger.log(tag, "设备断开连接 原因 reason: $reason")
                reconnecting = false
                // Reason 3 marks the next connect cycle as a reconnect. Any other reason clears
                // the flag.
                if (reason  == 3) reconnecting = true
                disconnecting = false

                // Removed before listeners are told, so they already see the device gone from
                // connectedDevices.
                removeConnectedDevice(device)

                val deviceIdentifier = device.address
                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        observer.onDeviceDisconnected(device, reason)
                    }
                }
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                BleLogger.log(tag, "onDeviceDisconnecting设备正在断开连接")
                disconnecting = true

                val deviceIdentifier = device.address
                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        observer.onDeviceDisconnecting(device)
                    }
                }
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                BleLogger.log(tag, "设备连接失败 原因Reason Code : $reason")
                connecting = false
                // A failed attempt ends any reconnect, so the next attempt reports reconnecting as
                // false.
                reconnecting = false

                val deviceIdentifier = device.address
                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        observer.onDeviceFailedToConnect(device, reason)
                    }
                }
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                BleLogger.log(tag, "onDeviceReady设备Ready")
                connecting = false
                val deviceIdentifier = device.address
                val connectionObservers = findConnectionCallbacks(deviceIdentifier)
                connectionObservers.forEach { outerMap ->
                    outerMap.entries.forEach { innerEntry ->
                        val observer = innerEntry.value as BleConnectionCallback
                        // Listeners receive the stored gatt and the reconnect flag once the
                        // library has finished initialize.
                        observer.onDeviceReady(device, gatt,reconnecting)
                    }
                }
            }
        })
    }

    fun removeConnectedDevice(bluetoothDevice: BluetoothDevice) {
        connectedDevices.remove(bluetoothDevice)
    }

    fun negotiateMtu(mtu : Int) {
        // Enqueued in the library request queue. The requested value is not stored in the mtu
        // field.
        requestMtu(mtu).enqueue()
    }

    // Library log output is suppressed
    override fun log(priority: Int, message: String) {
    }
}
