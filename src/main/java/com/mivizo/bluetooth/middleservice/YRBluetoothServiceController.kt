/*
 * Bridges map-based requests to the BLE core. Each public method reads keys such as
 * "peripheralID", "serviceID" and "byteString" from the parameter map and hands the work to
 * QuickBleCore, QuickBleScanManager or BleCoreUtil. It then reports back through the callback,
 * usually with a map holding "state" and "msg". Connection, data, Bluetooth-state and scan
 * listeners are registered under a caller-supplied listenKey, and each remove method must get that
 * same key to unregister. Connect needs a scan result stored in QuickBleCore for the ID, and it
 * creates the per-device manager that disconnect, sendData and writeData then check for.
 */
package com.mivizo.bluetooth.middleservice

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.bluetooth.callback.BleConnectionCallback
import com.mivizo.bluetooth.callback.BleDataReceivedCallback
import com.mivizo.bluetooth.callback.BleStateActionCallback
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.bluetooth.quickble.core.QuickBleCore
import com.mivizo.bluetooth.quickble.core.QuickBleScanManager
import com.mivizo.bluetooth.tools.BleCoreUtil
import com.mivizo.bluetooth.tools.HexUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application

import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.support.v18.scanner.ScanResult

object YRBluetoothServiceController {
    private val TAG = javaClass.simpleName

    private fun buildStateMap(state: String, msg: String): Map<String, Any?> =
        mapOf("state" to state, "msg" to msg)

    /**
     * Builds the "services" entry by mapping each discovered service UUID string to the list of
     * its characteristic UUID strings. When gatt is null, as in every event here except connected,
     * "services" is an empty map rather than null.
     */
    private fun buildDeviceStateMap(
        device: BluetoothDevice,
        gatt: BluetoothGatt?,
        state: String,
        msg: String,
    ): Map<String, Any?> {
        val services = gatt?.services
        return mapOf(
            "state" to state,
            "msg" to msg,
            "peripheralID" to device.address,
            "services" to (services?.associate { service ->
                service.uuid.toString() to service.characteristics.map { characteristic ->
                    characteristic.uuid.toString()
                }
            } ?: emptyMap<String, List<String>>()),
        )
    }

    /**
     * Unlike buildStateMap, state is Any? so callers can pass a Boolean success flag.
     */
    private fun buildResultMap(state: Any?, msg: String): Map<String, Any?> =
        mapOf("state" to state, "msg" to msg)

    /**
     * 连接蓝牙设备
     */
    fun connect(param: Map<String, *>?, callback: (Map<String, Any?>) -> Unit) {
        val peripheralId: String = YRBluetoothServiceUtil.getPeripheralId(param)
        val device = QuickBleCore.getScanResult(peripheralId)?.device
        // An ID with no stored scan result, or a device with a blank address, reports false and
        // creates no manager.
        if (device == null || device.address.isEmpty()) {
            callback(buildResultMap(false, "peripheralID is not exit"))
            return
        }
        // The manager must exist before the next line's getManager can find it. Its existence is
        // also what the hasManager checks in disconnect, sendData and writeData test.
        QuickBleCore.getOrCreateManager(application, device.address)
        QuickBleCore.getManager(device.address)?.connectDevice(device){
            // 不需要在这个结果中处理业务

        }
        // True only means the connect request was issued. The real outcome reaches callers through
        // the listenConnection callbacks.
        callback(buildResultMap(true, ""))
    }

    /**
     * 断开蓝牙设备
     */
    fun disconnect(param: Map<String, *>?, callback: (Map<String, Any?>) -> Unit) {
        val peripheralId: String = YRBluetoothServiceUtil.getPeripheralId(param)
        // 获取对应的manager对象来执行断开操作
        val containKey = QuickBleCore.hasManager(peripheralId)
        // Only the manager's existence is checked, not whether the device is currently connected.
        if(!containKey){
            callback(buildResultMap(false, "peripheralID is not exit"))
            return
        }
        QuickBleCore.getManager(peripheralId)?.disconnectDevice()
        callback(buildResultMap(true, ""))
    }

    /**
     * 删除订阅蓝牙状态监听
     */
    fun removeBleStateListener(param: Any?, callback: (Any?) -> Unit) {
        // param acts as the key that was given to listenBleState.
        QuickBleCore.getStateActionObserver().removeCallback(param)
        callback(true)
    }

    /**
     * 订阅蓝牙连接状态监听
     */
    fun listenConnection(param: Map<String, *>?, listenKey: Any?, callback: (Any?) -> Unit) {
        val peripheralIds = YRBluetoothServiceUtil.getPeripheralIds(param).toMutableList()
        // With no IDs given, one "" entry is used so that a single callback is still registered
        // under listenKey. The remove methods apply the same fallback so their keys match.
        if (peripheralIds.isEmpty()) {
            peripheralIds.add("")
        }
        for (peripheralId in peripheralIds) {
            QuickBleCore.addConnectionCallback(peripheralId, listenKey, object : BleConnectionCallback {
                override fun onDeviceConnected(
                    device: BluetoothDevice,
                    mBluetoothGatt: BluetoothGatt?,
                    isReconnect: Boolean,
                ) {
                    callback(buildDeviceStateMap(device, mBluetoothGatt, "connected", ""))
                }

                override fun onDeviceConnecting(device: BluetoothDevice, isReconnect: Boolean) {
                    callback(buildDeviceStateMap(device, null, "connecting", ""))
                }

                // Ready and failed-to-connect events send nothing, so a failed connection never
                // reaches listeners through this method.
                override fun onDeviceReady(
                    device: BluetoothDevice,
                    mBluetoothGatt: BluetoothGatt?,
                    isInit: Boolean,
                ) {
                }

                override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                    // The numeric reason is turned into the "msg" text by
                    // QuickBleCore.getDisconnectReason.
                    callback(buildDeviceStateMap(device, null, "disconnected", QuickBleCore.getDisconnectReason(reason)))
                }

                override fun onDeviceDisconnecting(device: BluetoothDevice) {
                    callback(buildDeviceStateMap(device, null, "disconnecting", ""))
                }

                override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                }
            })
        }
    }

    /**
     * 删除订阅蓝牙连接状态监听
     */
    fun removeConnectionListener(param: Map<String, *>?, listenKey: Any?, callback: (Any?) -> Unit) {
        // Uses the same "" fallback as listenConnection, so removal targets the entry that was
        // registered.
        val peripheralIds = YRBluetoothServiceUtil.getPeripheralIds(param).toMutableList()
        if (peripheralIds.isEmpty()) {
            peripheralIds.add("")
        }
        for (peripheralId in peripheralIds) {
            QuickBleCore.removeConnectionCallback(peripheralId, listenKey)
        }
        callback(true)
    }

    /**
     * 订阅蓝牙数据接收监听
     */
    fun listenDataReceived(param: Map<String, *>?, listenKey: Any?, callback: (Any?) -> Unit) {
        val peripheralIds = YRBluetoothServiceUtil.getPeripheralIds(param).toMutableList()
        if (peripheralIds.isEmpty()) {
            peripheralIds.add("")
        }
        for (peripheralId in peripheralIds) {
            QuickBleCore.addDataCallback(peripheralId, listenKey, object : BleDataReceivedCallback {
                override fun onDataReceived(
                    dataType: String,
                    characteristic: BluetoothGattCharacteristic,
                    device: BluetoothDevice,
                    data: Data,
                ) {
                    // LinkedHashMap keeps the four keys in insertion order in the delivered map.
                    val result: MutableMap<String, Any> =
                        LinkedHashMap()
                    result["peripheralID"] = device.address
                    // The payload is sent as a hex string; a null payload becomes "".
                    result["byteString"] = data.value?.let {
                        HexUtil.bytesToHex(
                            it,
                        )
                    } ?: ""
                    // The dataType reported by the core is passed through as
                    // "characteristicProperties".
                    result["characteristicProperties"] = dataType
                    result["characteristicID"] = characteristic.uuid.toString()

                    callback(result)
                }
            })
        }
    }

    /**
     * 删除订阅蓝牙数据接收监听
     */
    fun removeDataReceivedListener(param: Map<String, *>?, listenKey: Any?, callback: (Any?) -> Unit) {
        val peripheralIds = YRBluetoothServiceUtil.getPeripheralIds(param).toMutableList()
        if (peripheralIds.isEmpty()) {
            peripheralIds.add("")
        }
        for (peripheralId in peripheralIds) {
            QuickBleCore.removeDataCallback(peripheralId, listenKey)
        }
        callback(true)
    }

    /**
     * listenKey must match the key used in listenScan.
     */
    fun removeScanListener(listenKey: Any?, callback: (Any?) -> Unit) {
        QuickBleScanManager.removeCallback(listenKey)
        callback(true)
    }

    /**
     * 订阅蓝牙状态监听
     */
    fun listenBleState(listenKey: Any?, callback: (Any?) -> Unit) {
        // Only on, off and generic state-change events reach the callback; the turning-on and
        // turning-off events are ignored.
        QuickBleCore.getStateActionObserver().addCallback(listenKey, object : BleStateActionCallback {
            override fun onBluetoothOn() {
                callback(buildStateMap("on", ""))
            }

            override fun onBluetoothTurningOff() {

            }

            override fun onBluetoothOff() {
                callback(buildStateMap("off", ""))
            }

            override fun onBluetoothStateChanged(state: String) {
                callback(buildStateMap(state, ""))
            }

            override fun onBluetoothTurningOn() {

            }

        })
    }

    /**
     * 获取设备关蓝牙状态
     */
    fun queryBleState(): String {
        // sdk时候， 支持蓝牙
        val isBlueSupport: Boolean = BleCoreUtil.checkBluetoothSupport()
        // 当前设备以支持蓝牙并且蓝牙是开启的。
        return if (!isBlueSupport) {
            // 蓝牙不可用
            "unavailable"
        } else {
            // Support is checked first, so a device without Bluetooth always reports
            // "unavailable", whatever the enabled state.
            if (BleCoreUtil.isBluetoothEnabled()) {
                "on"
            } else {
                "off"
            }
        }
    }

    /**
     * 向蓝牙设备写数据
     */
    fun sendData(param: Map<String, *>?, callback: (Map<String, Any?>) -> Unit) {
        val peripheralId = YRBluetoothServiceUtil.getPeripheralId(param)

        // sendData and writeData differ only in the manager method they call (validateAndWrite
        // versus writeData) and in writeData's logging.
        val containKey = QuickBleCore.hasManager(peripheralId)
        if(!containKey){
            callback(buildResultMap(false, "peripheralID is not exit"))
            return
        }


        val serviceID = DataFormatUtil.parseParamAsString(param, "serviceID")
        val characteristicID = DataFormatUtil.parseParamAsString(param, "characteristicID")

        val byteString = DataFormatUtil.parseParamAsString(param, "byteString")
        // The hex text is decoded to raw bytes; for example "0A1B" gives the two bytes 0x0A and
        // 0x1B.
        val bytes = HexUtil.hexToBytes(byteString)


        QuickBleCore.getManager(peripheralId)?.validateAndWrite(peripheralId, serviceID, characteristicID, bytes){
            // Success needs an Int "result_code" equal to 1000. A null result, a missing or
            // non-Int code, or any other number counts as failure.
            val _isSuccess = if(it?.get("result_code") is Int){
                1000 == (it?.get("result_code") as Int)
            }else{
                false
            }
            val _msg = if(!_isSuccess){
                "unsuport write, write faile"
            }else{
                ""
            }

            callback(buildResultMap(_isSuccess, _msg))
        }
    }

    /**
     * 打开或者关闭蓝牙
     */
    fun setBleState(param: Map<String, *>?): Map<String, Any?> {
        // Starts as a failure and turns into success only after enable or disable returns without
        // throwing.
        val result = mutableMapOf<String, Any?>("state" to false, "msg" to "")

        val state = DataFormatUtil.parseParamAsBoolean(param, "state")
        try {
            if (state) {
                // 打开蓝牙
                BleCoreUtil.enableBluetooth()
            } else {
                // 关闭蓝牙
                BleCoreUtil.disableBluetooth()
            }

            result["state"] = true
            result["msg"] = ""
        } catch (e: Exception) {
            result["state"] = false
            // Any exception from enabling or disabling is turned into this fixed message, and the
            // exception itself is discarded.
            result["msg"] = "unsuport to set"
        }

        return result
    }

    /**
     * Logs at error level through XLogHelper with a fixed prefix. Any exception raised while
     * logging is swallowed so it never reaches the calling method.
     */
    private fun logDebug(msg:Any?){
        try {
            YRLog.let {
                XLogHelper.e(TAG, "-->> YRBluetoothServiceController $msg")
            }
        }catch (e:Exception){}
    }

    /**
     * 开始扫描
     */
    fun startScan(param: Map<String, *>?, callback: (Any?) -> Unit) {
        // 服务UUID
        val serviceUUIDs = DataFormatUtil.parseParamAsList(param, "serviceUUIDs")
        // Both values arrive in seconds and are converted to milliseconds; for example,
        // scanTimeOut 5 becomes 5000.
        var scanTimeOut = DataFormatUtil.parseParamAsInt(param, "scanTimeOut") * 1000L
        var scanRate = DataFormatUtil.parseParamAsInt(param, "scanRate") * 1000L
        // 扫描持续时间, 单位秒，
        // 扫描频率，单位秒,
        if (scanTimeOut < 1 * 1000L) {
            // Any timeout under one second, including a missing or zero value, falls back to 10000
            // ms.
            scanTimeOut = 10 * 1000L
        }
        // After conversion scanRate is a multiple of 1000, so this only catches inputs of 0 or
        // below. Those become 1000 ms, while an input of 2 stays 2000 ms.
        if (scanRate < 100) {
            // 设置扫描频率的
            scanRate = 1 * 1000L
        }

        // The trailing lambda runs when the scan times out and only logs.
        QuickBleScanManager.startScan(
            scanTimeOut,
            scanRate,
            null,
            null,
            null,
            null,
            serviceUUIDs
        ){
            logDebug("-->> startScan time out")
        }

        // Acknowledges at once; the devices found are delivered only to callbacks registered
        // through listenScan.
        callback(true)
    }


    /**
     * 停止扫描
     *
     */
    fun stopScan(param: Map<String, *>?, callback: (Any?) -> Unit) {
        // param is not read; the scan is stopped unconditionally.
        QuickBleScanManager.stopScan()

        callback(true)
    }


    /**
     * 向蓝牙设备写数据
     */
    fun writeData(param: Map<String, *>?, callback: (Map<String, Any?>) -> Unit) {
        val peripheralId =
            YRBluetoothServiceUtil.getPeripheralId(param)

        val containKey = QuickBleCore.hasManager(peripheralId)
        if(!containKey){
            callback(buildResultMap(false, "peripheralID is not exit"))
            return
        }

        val serviceID = DataFormatUtil.parseParamAsString(param, "serviceID")
        val characteristicID = DataFormatUtil.parseParamAsString(param, "characteristicID")
        val byteString = DataFormatUtil.parseParamAsString(param, "byteString")
        val bytes = HexUtil.hexToBytes(byteString)


        QuickBleCore.getManager(peripheralId)?.writeData(peripheralId, serviceID, characteristicID, bytes){
            logDebug("writeData result $it")
            val _isSuccess = if(it?.get("result_code") is Int){
                1000 == (it?.get("result_code") as Int)
            }else{
                false
            }
            val _msg = if(!_isSuccess){
                "unsuport write, write faile"
            }else{
                ""
            }

            callback(buildResultMap(_isSuccess, _msg))
        }
    }


    /**
     * 订阅扫描到蓝牙设备的回调
     */
    fun listenScan(listenKey: Any?, callback: (Any?) -> Unit) {
        // Null entries are dropped before BleCoreUtil converts each batch into maps. Scan failures
        // are only logged and never reach the caller's callback.
        QuickBleScanManager.addCallback(listenKey, object : ScanBleDeviceCallback {
            override fun onBatchScanResultsByFilter(results: List<ScanResult?>) {
                logDebug("listenScanCallbackAdd onBatchScanResultsByFilter results $results")
                callback(BleCoreUtil.scanResultsToMaps(results.filterNotNull()))
            }

            override fun onScanFailed(errorCode: Int) {
                logDebug("listenScanCallbackAdd onScanFailed errorCode $errorCode")
            }
        })
    }
}
