/*
 * Keeps the shared state for BLE Wi-Fi pairing in one singleton and sends the pairing commands to
 * the connected device. init registers a scan callback that merges matching scan results into
 * bleDeviceMap. release removes that callback, so init must run again before the map can be
 * refilled. currentBleDevice records the device picked for connection, and lastWifiScanResultMap
 * holds Wi-Fi results by SSID. Each send method builds a packet with IotCoreBleCmd.createBleCmd
 * from a payload, a two-digit code and a type, then writes it through BluetoothController.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleCmd
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleUtil
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.widget.WifiScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import no.nordicsemi.android.support.v18.scanner.ScanResult

object IotSmartBleViewModel {

    // 扫描到的蓝牙设备
    val bleDeviceMap = MutableLiveData<Map<String, ScanResult>>()

    var currentBleDevice: BluetoothDevice? = null

    /**
     * A LinkedHashMap keyed by SSID: a repeated SSID replaces its value but keeps its first
     * position.
     */
    var lastWifiScanResultMap: MutableMap<String, WifiScanResult> = LinkedHashMap()

    @SuppressLint("MissingPermission")
    fun init(activity: AppCompatActivity) {
        // The callback is registered under the class name, the same key release uses to remove it.
        BluetoothController.addScanCallback(javaClass.name) { scanResults ->
            val filterScanResults = scanResults.filterIsInstance<ScanResult>().filter {
                // Only results that IotCoreBleUtil accepts and that have a non-empty address are
                // kept.
                IotCoreBleUtil.isIotCoreDevice(it) && !it.device.address.isNullOrEmpty()
            }.map {
                XLogHelper.debug(javaClass.name, "-->> debug filterScanResult device $it")
                it.device.address to it
            }.toMap().toMutableMap()


            // An empty batch is skipped, so observers get no update for scans that found nothing
            // new.
            if (filterScanResults.isNotEmpty()) {
                // Existing entries are added after the new batch, so an address seen before keeps
                // its first ScanResult. For example, stored {A: r1} merged with batch {A: r2, B:
                // r3} gives {A: r1, B: r3}.
                filterScanResults.putAll(bleDeviceMap.value.orEmpty())
                bleDeviceMap.value = filterScanResults
            }
        }
    }

    /**
     * 扫描前回收一些扫描资源, 但不是全部释放
     */
    fun releaseBeforeScanning() {
        // 清理ble扫描缓存
        clearScannedBleDeviceCache()
        // 清理当前设备
        currentBleDevice = null
    }

    /**
     * Unlike resetBleSetting, this also removes the scan callback, so later scans stop filling
     * bleDeviceMap until init is called again.
     */
    fun release(isDisconnect: Boolean = true) {
        if (isDisconnect) {
            BluetoothController.disconnect()
        }
        BluetoothController.stopScan()
        BluetoothController.removeScanCallback(javaClass.name)


        // 清理ble扫描缓存
        clearScannedBleDeviceCache()
        // 清理当前设备
        currentBleDevice = null
    }

    /**
     * Leaves the scan callback registered, so a later scan fills the cleared map again.
     */
    fun resetBleSetting(isDisconnect: Boolean = true) {
        if (isDisconnect) {
            BluetoothController.disconnect()
        }
        BluetoothController.stopScan()

        // 清理ble扫描缓存
        clearScannedBleDeviceCache()
        currentBleDevice = null
    }

    fun checkAndConnectBleDevice(
        activity: AppCompatActivity,
        device: BluetoothDevice,
        callback: ((String, BluetoothDevice) -> Unit)? = null
    ) {
        // A device that is already connected is reported as "DEVICE_READY" at once, without
        // reconnecting.
        if (BluetoothController.isDeviceConnected(device)) {
            currentBleDevice = device
            callback?.invoke("DEVICE_READY", device)
        } else {
            // 先断开连接, 再重新连接设备
            activity.lifecycleScope.launch {
                // Runs in the activity's lifecycleScope, so it stops if the activity is destroyed.
                // A failed disconnect is turned into an emitted false, so the connect below still
                // runs.
                BluetoothController.disconnectFlow(2000L)
                    .flowOn(Dispatchers.IO)
                    .catch {
                        emit(false)
                    }
                    .collect {
                        // currentBleDevice is set before the connection succeeds. The caller's
                        // callback is passed only as the connect timeout callback.
                        currentBleDevice = device
                        BluetoothController.connect(device, true, connectTimeOutCallback = { s, d ->
                            callback?.invoke(s, d)
                        })
                    }
            }
        }
    }

    /**
     * True only if a current device exists, its address matches, and it is still connected. An
     * empty address always gives false.
     */
    fun checkCurrentBleDeviceIsConnected(address: String): Boolean {
        val currentDevice = currentBleDevice
        return currentDevice != null
                && checkBleDeviceMatchByAddress(address, currentDevice)
                && BluetoothController.isDeviceConnected(currentDevice)
    }

    fun checkBleDeviceMatchByAddress(
        address: String,
        device: BluetoothDevice
    ): Boolean {
        // The comparison ignores case, and an empty address never matches.
        return address.isNotEmpty() && address.equals(
            device.address,
            ignoreCase = true
        )
    }

    fun checkCurrentBleDeviceMatchByAddress(
        address: String
    ): Boolean {
        val currentDevice = currentBleDevice
        return if (currentDevice != null)
            checkBleDeviceMatchByAddress(address, currentDevice)
        else
            false
    }

    fun findBleDeviceByAddress(
        address: String,
        scanResultList: List<ScanResult>
    ): BluetoothDevice? {
        // An empty list gives null. An empty address returns the first result's device, whatever
        // its address. Otherwise the first case-insensitive address match is returned, or null if
        // none matches.
        if (scanResultList.isEmpty()) {
            return null
        }

        if (address.isEmpty()) {
            return scanResultList.first().device
        }

        val idx = scanResultList.find {
            it?.device != null && it.device.address.equals(address, ignoreCase = true)
        }
        if (idx != null) {
            return idx.device
        }

        return null
    }


    /**
     * 保存Wifi扫描列表
     */
    fun updateWifiScanResult(result: WifiScanResult?) {
        // Null results and empty SSIDs are ignored.
        if (result != null && result.SSID.isNotEmpty()) {
            lastWifiScanResultMap[result.SSID] = result
        }
    }

    fun clearWifiScanResultList() {
        lastWifiScanResultMap.clear()
    }

    val lastWifiScanResultList: List<WifiScanResult> get() {
        // Builds a new list on each access, in the map's insertion order.
        return lastWifiScanResultMap.map { it.value }
    }

    /**
     * 清除扫描到ble设备列表
     */
    fun clearScannedBleDeviceCache() {
        // Uses LiveData's value setter, which must be called on the main thread.
        bleDeviceMap.value = LinkedHashMap()
    }

    fun disconnectBle() {
        BluetoothController.disconnect()
    }

    /**
     * 发送配网命令
     */
    fun sendConnectWifiCmd() {
        // Carries no payload: code "03" with the A0 type.
        val cmd = IotCoreBleCmd.createBleCmd(
            ByteArray(0),
            "03",
            IotCoreBleCmd.getCmdA0()
        )
        XLogHelper.debug(javaClass.name, "-->> debug sendConnectWifiCmd cmd ${String(cmd)} createBleCmd")
        BluetoothController.writeData(cmd)
    }

    /**
     * 发送SSID命令
     */
    fun sendSetSsidCmd(ssid: String) {
        // The SSID is sent as its UTF-8 bytes, with code "00" and the single type.
        val bytes = ssid.toByteArray()
        val cmd = IotCoreBleCmd.createBleCmd(
            HexUtil.hexToBytes(HexUtil.bytesToHexUpper(bytes)),
            "00",
            IotCoreBleCmd.getTypeSingle()
        )
        XLogHelper.debug(javaClass.name, "-->> debug sendSetSsidCmd cmd ${String(cmd)} createBleCmd")

        BluetoothController.writeData(cmd)
    }

    /**
     * 发送WIFI密码命令
     */
    fun sendSetWifiPasswordCmd(password: String) {
        // The password is sent as its UTF-8 bytes, with code "01" and the multi type.
        val bytes = password.toByteArray()
        val cmd = IotCoreBleCmd.createBleCmd(
            HexUtil.hexToBytes(HexUtil.bytesToHexUpper(bytes)),
            "01",
            IotCoreBleCmd.getTypeMulti()
        )
        // 命令中包含WIFI密码, 只记录长度
        XLogHelper.debug(javaClass.name, "-->> debug sendSetWifiPasswordCmd cmd size ${cmd.size} createBleCmd")
        BluetoothController.writeData(cmd)
    }

    /**
     * 发送扫描WIFI列表命令
     */
    fun sendScanWifiListCmd() {
        // Carries no payload: code "04" with the A1 type.
        val cmd = IotCoreBleCmd.createBleCmd(
            ByteArray(0),
            "04",
            IotCoreBleCmd.getCmdA1()
        )
        XLogHelper.debug(javaClass.name, "-->> debug sendConnectWifiCmd cmd ${String(cmd)} createBleCmd")
        BluetoothController.writeData(cmd)
    }

    /**
     * 发送云端配置命令
     * @param cloudPrefix 云端前缀
     * @param registerCode 可以为空字符串
     */
    fun sendSetCloudConfigureCmd(cloudPrefix: String, registerCode: String) {
        // The payload starts with the prefix and registerCode, each followed by a newline. An
        // empty registerCode gives "prefix\n\n".
        val content = "$cloudPrefix\n$registerCode\n"
        val bytes = content.toByteArray()

        val cloudHexKey = HexUtil.bytesToHexUpper(bytes)
        // 处理UTC时间 - 获取当前时间戳(秒)
        val currentTime = CfgnwConfigureManager.obtainCurrentUtcTime().div(1000).toInt()
        // The zone string is parsed as a double and truncated, so "8" becomes 8 and "5.5" becomes
        // 5.
        val timeZone = DataFormatUtil.parseDouble(CfgnwConfigureManager.obtainCurrentTimeZone()).toInt().toByte()
        XLogHelper.debug(javaClass.name, "-->> debug sendSetCloudConfigureCmd currentTime $currentTime timeZoneStr ${CfgnwConfigureManager.obtainCurrentTimeZone()} timeZone $timeZone")
        val utcTimeHex = Integer.toHexString(currentTime) // 转换为十六进制

        // 补齐为4字节十六进制, 再拼接时区
        val utcTimeStr = HexUtil.padLeftZeros(utcTimeHex, 8) + HexUtil.toHexByte(timeZone)
        val timeStr = cloudHexKey + utcTimeStr
        val cloudTimeKey = HexUtil.hexToBytes(timeStr)
        // Code "02" with the ACK type.
        val cmd = IotCoreBleCmd.createBleCmd(
            cloudTimeKey,
            "02",
            IotCoreBleCmd.getTypeAck()
        )
        XLogHelper.debug(javaClass.name, "-->> debug sendSetCloudConfigureCmd cmd ${String(cmd)} createBleCmd")
        BluetoothController.writeData(cmd)
    }

}
