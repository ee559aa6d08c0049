/*
 * Runs one app-wide BLE scan through the Nordic scanner compat library, narrows what it reports
 * with a name and service-data UUID check on top of the platform scan filter, and passes the
 * collected unique devices to registered listeners. startScan sets the callback's match criteria,
 * posts a main-thread timeout and starts the scanner. Each result or batch then flows through
 * scanCallback's filter into addScanResults, which keeps one entry per MAC address, caches new
 * entries in QuickBleCore and hands the whole list to every listener. isScanning, scanResults and
 * the pending timeout are shared state, and stopScan, called directly or from the timeout, resets
 * all three.
 */
package com.mivizo.bluetooth.quickble.core

import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.mivizo.bluetooth.callback.ScanBleDeviceCallback
import com.mivizo.logger.xlog.XLogHelper
import java.util.Locale
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

object QuickBleScanManager {
    /**
     * Blocks a second start; it is set before the scanner starts and cleared by stopScan or by a
     * failed start.
     */
    private var isScanning = false
    private val TAG = this::class.java.simpleName
    /**
     * Carries only the scan timeout, so removeCallbacksAndMessages(null) on it cancels that
     * pending timeout.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the devices collected in the current scan, one per MAC address; it is emptied when a
     * scan starts and when it stops.
     */
    private val scanResults: MutableList<ScanResult> = arrayListOf()
    /**
     * Keys can be any caller-chosen object, and registering again with the same key replaces the
     * earlier listener.
     */
    private val callbacks: MutableMap<Any, ScanBleDeviceCallback> = mutableMapOf()

    private val scanCallback = object : QuickBleScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>) {
            // 按设备名称或serviceData中的UUID过滤批量扫描结果；未设置任何过滤条件时全部保留
            val filterResults = results.filter {
                val device = it.device
                val name = device.name
                // A device with no advertised name and no service UUIDs is kept only when no name
                // or UUID criteria are set; if it has service UUIDs it goes on to the checks
                // below.
                if (name == null) {
                    val track = it.scanRecord?.serviceUuids
                    if (track == null || track.isEmpty()) {
                        return@filter this.address.isNullOrEmpty() && this.results.isNullOrEmpty()
                    }
                }
                // address holds filterScanResultFullName and is compared with the advertised
                // device name, not the MAC address; only an exact, case-sensitive match keeps the
                // result here.
                if (!this.address.isNullOrEmpty() && name == this.address) {
                    return@filter true
                }
                if (!this.results.isNullOrEmpty()) {
                    // Each serviceData key is lowercased and looked up in results, which startScan
                    // already lowercased, so the match ignores case: a key that prints in upper
                    // case still matches the same UUID given in lower case. A null scan record or
                    // empty serviceData counts as no match.
                    val scanResultIsExist = it.scanRecord?.serviceData?.let { serviceData ->
                        serviceData.isNotEmpty() && serviceData.entries.any { serialUUID ->
                            val uuidString = serialUUID.key.toString()
                            uuidString.isNotEmpty() && (this.results ?: emptyList()).contains(
                                uuidString.lowercase(Locale.ROOT))
                        }
                    } ?: false
                    logMessage("scanResultIsExist ${scanResultIsExist} name $name uuid ${it.scanRecord?.serviceData}")
                    if (scanResultIsExist) {
                        return@filter true
                    }
                }
                // A result that matched no criterion is kept only when no criteria were set, so
                // once a name or UUID list is given, unmatched devices are dropped.
                this.address.isNullOrEmpty() && this.results.isNullOrEmpty()
            }
            addScanResults(filterResults)
        }

        override fun onScanFailed(errorCode: Int) {
            logMessage("ScanCallback --> onScanFailed:errorCode-->:$errorCode")
            // Each listener is told of the failure; isScanning is left unchanged.
            for (action in callbacks) {
                action.value.onScanFailed(errorCode)
            }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            logMessage("ScanCallback --> onScanResult:$result")
            // Wrapping the single result sends it through the same filter and deduplication as a
            // batch.
            onBatchScanResults(listOf(result))
        }

    }

    private fun addScanResult(scanResult: ScanResult) {
        val sr = scanResults.firstOrNull { it.device.address == scanResult.device.address }
        if (sr == null) {
            QuickBleCore.cacheScanResult(scanResult)
            scanResults.add(scanResult)
        }
        for (action in callbacks) {
            action.value.onBatchScanResultsByFilter(scanResults)
        }
    }

    private fun addScanResults(results: List<ScanResult>) {
        if (results.isEmpty()) {
            return
        }
        // These are the addresses already collected; incoming results with a null device, an empty
        // address or one of these addresses are skipped, so a device reported in several batches
        // is added once.
        val filterIsEmpty = scanResults.filter { it.device != null && it.device.address?.isNotEmpty() == true }.map { it.device.address }.toMutableList()
        val filterNotNullResults = results.filter { it.device != null && it.device.address?.isNotEmpty() == true && !filterIsEmpty.contains(it.device.address) }
        // Listeners are notified only when at least one new device was added.
        if (filterNotNullResults.isEmpty()) {
            return
        }
        filterNotNullResults.forEach {
            QuickBleCore.cacheScanResult(it)
            scanResults.add(it)
        }
        // Listeners get the full collected list, not just the new devices: after batches bringing
        // 2 and then 1 new device, they receive lists of 2 and then 3.
        for (action in callbacks) {
            action.value.onBatchScanResultsByFilter(scanResults)
        }
    }

    private fun logMessage(msg: Any?) {
        // Every message is logged at error level, and any logger failure is swallowed so logging
        // cannot interrupt scanning.
        try {
            XLogHelper.e(TAG, "-->> QuickBleScanManager $msg")
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread when the posted timeout fires. It gets the same map that startScan
     * already passed to the callback, so the callback runs a second time, now with result_state
     * set to timeout.
     */
    private fun onScanTimeout(result: MutableMap<String, Any>, function: ((MutableMap<String, Any>) -> Unit)?) {
        stopScan()
        result["result_code"] = 1000
        result["result_state"] = "timeout"
        function?.invoke(result)
    }

    /**
     * 添加监听器
     * @param key 监听器
     * @param scanBleDeviceCallback
     */
    fun addCallback(key: Any?, scanBleDeviceCallback: ScanBleDeviceCallback) {
        // A null key registers nothing.
        key ?: return
        if (callbacks.containsKey(key)) {
            callbacks.remove(key)
        }
        callbacks[key] = scanBleDeviceCallback
    }

    /**
     * 移除监听器
     * @param key 监听器，为 null 时移除全部监听器
     */
    fun removeCallback(key: Any?) {
        key ?: kotlin.run {
            callbacks.clear()
            return
        }
        if (callbacks.containsKey(key)) {
            callbacks.remove(key)
        }
    }

    /**
     * 开始扫描蓝牙设备
     * @param scanTimeOut 扫描超时时间，单位为毫秒
     * @param scanDelayTime 扫描结果的上报延迟，单位为毫秒
     * @param filterBuilderDeviceName 扫描的目标设备Name
     * @param filterBuilderDeviceAddress 扫描的目标设备Address
     * @param filterBuilderServiceUuid 扫描过滤的serviceUuid广播设备
     * @param filterScanResultFullName 用于过滤扫描结果的设备的真实名称。
     * @param filterServiceUuids 用于过滤扫描结果的serviceData UUID列表
     * @param callback 扫描回调，用于接收扫描启动或超时的结果，如果为 null 则不进行回调
     */
    fun startScan(
        scanTimeOut: Long = 10 * 1000,
        scanDelayTime: Long = 1000,
        filterBuilderDeviceName: String? = null,
        filterBuilderDeviceAddress: String? = null,
        filterBuilderServiceUuid: String? = null,
        filterScanResultFullName: String? = null,
        filterServiceUuids: List<String>? = null,
        callback: ((MutableMap<String, Any>) -> Unit)? = null
    ) {
        val result = mutableMapOf<String, Any>()
        result["result_code"] = 0
        // A repeat call during a scan restarts neither the scan nor the timeout; listeners get the
        // current list again and the callback gets result_code 1000 at once.
        if (isScanning) {
            logMessage("正在扫描中...回调已经扫描的列表")
            for (action in callbacks) {
                action.value.onBatchScanResultsByFilter(scanResults)
            }
            result["result_code"] = 1000
            callback?.invoke(result)
            reportState("startScan")
            return
        }
        // Cancels any timeout still pending before the new one is posted below.
        mainHandler.removeCallbacksAndMessages(null)
        // The match criteria are set before the scanner starts, so even the first results are
        // filtered.
        scanCallback.address = filterScanResultFullName
        scanCallback.results = filterServiceUuids?.map { it.lowercase(Locale.ROOT) }
        logMessage("开始扫描")
        val scanner = BluetoothLeScannerCompat.getScanner()
        // With a report delay above zero, results arrive through onBatchScanResults and pass the
        // filter; with zero they come through onScanResult, which applies the same filter.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(scanDelayTime)
            .setUseHardwareBatchingIfSupported(false)
            .setUseHardwareFilteringIfSupported(false)
            .build()

        val filters = mutableListOf<ScanFilter>()
        // Exactly one ScanFilter is always added, and with no criteria it matches every device. A
        // malformed filterBuilderServiceUuid makes ParcelUuid.fromString throw here, before the
        // timeout is posted or isScanning is set, so the exception leaves startScan.
        with(ScanFilter.Builder()) {
            if (!filterBuilderDeviceName.isNullOrEmpty()) {
                setDeviceName(filterBuilderDeviceName)
            }
            if (!filterBuilderDeviceAddress.isNullOrEmpty()) {
                setDeviceAddress(filterBuilderDeviceAddress)
            }
            if (!filterBuilderServiceUuid.isNullOrEmpty()) {
                setServiceUuid(ParcelUuid.fromString(filterBuilderServiceUuid))
            }
            filters.add(build())
        }

        // 添加扫描超时机制
        mainHandler.postDelayed({ onScanTimeout(result, callback) }, scanTimeOut)

        // If startScan throws below, isScanning is reset and the timeout is dropped.
        isScanning = true
        // Clearing here means devices from an earlier scan never count as duplicates in this one.
        scanResults.clear()
        try {
            scanner.startScan(filters, settings, scanCallback)
            result["result_code"] = 1000
            callback?.invoke(result)
            reportState("startScan")
        } catch (e: Exception) {
            e.printStackTrace()
            isScanning = false
            mainHandler.removeCallbacksAndMessages(null)
            // result_code 0 with result_msg marks a failed start, while 1000 marks a successful
            // one.
            result["result_code"] = 0
            result["result_msg"] = e.message ?: ""
            callback?.invoke(result)
        }
    }

    /**
     * 停止扫描蓝牙设备
     */
    fun stopScan() {
        val scanner = BluetoothLeScannerCompat.getScanner()
        // isScanning is not checked here, so every call resets the state and reports stopScan.
        scanner.stopScan(scanCallback)
        isScanning = false
        // Listeners are not sent the emptied list.
        scanResults.clear()
        mainHandler.removeCallbacksAndMessages(null)
        reportState("stopScan")
    }

    private fun reportState(state: String) {
        QuickBleCore.getStateActionObserver().postState(state)
    }
}
