/*
 * Keeps a shared, observable map of BLE scan results keyed by device address, and turns it into
 * DeviceBleInfoBean lists. initBluetooth registers a scan callback that keeps only IoT-core
 * devices that have an address, then merges each batch into the LiveData map. getCachedBleDevices
 * filters that map by model id range and wraps each entry in a bean. checkAndConnectBleDevice
 * records the chosen device and connects after a disconnect step, while release, reset and
 * stopAndClear empty the map and clear the recorded device.
 */
package com.dorbevo.home.platformbridge.iot

import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dorbevo.home.R
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean
import com.dorbevo.home.util.TestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import no.nordicsemi.android.support.v18.scanner.ScanResult

object IotSmartBleProcessor {
    /**
     * Holds the merged results of every scan batch since the last clear, keyed by device address.
     */
    private val bleDeviceMapLiveData = MutableLiveData<Map<String, ScanResult>>()
    private var connectedDevice: BluetoothDevice? = null

    val deviceMapLiveData: MutableLiveData<Map<String, ScanResult>>
        get() = bleDeviceMapLiveData

    fun setConnectedDevice(value: BluetoothDevice?) {
        IotSmartBleProcessor.connectedDevice = value
    }

    fun getDisplayName(result: ScanResult?): String {
        return when {
            result == null -> ""
            // Devices whose model id falls in the 10 to 20 range show a fixed plug label; others
            // fall back to the advertised name, or to an empty string if there is none.
            IotCoreBleUtil.matchesModelIdRange(result, 10, 20) -> {
                application.getString(R.string.dorbevo_plug)
            }
            else -> {
                result.scanRecord?.deviceName ?: ""
            }
        }
    }

    fun toBeanList(deviceBleInfoBeanMap: Map<String, DeviceBleInfoBean>?): List<DeviceBleInfoBean> {
        if (deviceBleInfoBeanMap.isNullOrEmpty()) {
            return emptyList()
        }
        val resultList: MutableList<DeviceBleInfoBean> = ArrayList(deviceBleInfoBeanMap.size)
        deviceBleInfoBeanMap.forEach { (_, bean) ->
            resultList.add(bean)
        }
        return resultList
    }

    fun toBeanMap(bleDeviceMap: Map<String, ScanResult>?): Map<String, DeviceBleInfoBean> {
        if (bleDeviceMap.isNullOrEmpty()) {
            return emptyMap()
        }
        val resultMap = mutableMapOf<String, DeviceBleInfoBean>()
        bleDeviceMap.forEach { (key, value) ->
            val bleInfoBean = DeviceBleInfoBean(null, null)
            bleInfoBean.iotBleDeviceBean = value
            resultMap[key] = bleInfoBean
        }
        return resultMap
    }

    // In test mode, devices of the test model range are included as well.
    fun filterBleDevices(bleDeviceMap: Map<String, ScanResult>?): Map<String, ScanResult> {
        // The map is copied into a mutable map so that test-range entries can be merged in, and a
        // device matching both ranges still appears only once under its key.
        val filteredDevices = bleDeviceMap?.filter { entry ->
            IotCoreBleUtil.matchesModelIdRange(entry.value, 10, 20)
        }.orEmpty().toMutableMap()
        val test2Devices = bleDeviceMap?.filter { entry ->
            IotCoreBleUtil.matchesModelIdRange(entry.value, 5, 5)
        }.orEmpty()
        if (TestManager.isTest) {
            filteredDevices.putAll(test2Devices)
        }
        return filteredDevices.toMap()
    }

    fun getCachedBleDevices(): List<DeviceBleInfoBean> {
        val item = bleDeviceMapLiveData.value
        if (item != null) {
            val bleDeviceMap = filterBleDevices(item)
            return toBeanListFromMap(bleDeviceMap)
        }
        return emptyList()
    }

    fun initBluetooth(activity: AppCompatActivity) {
        BluetoothController.prepare(activity)
        BluetoothController.addScanCallback(IotSmartBleProcessor::class.java.name) { scanResults ->
            val bleDeviceMapFilter = mutableMapOf<String, ScanResult>()
            val iotDevice = scanResults.filterIsInstance<ScanResult>()
                .filter { IotCoreBleUtil.isIotCoreDevice(it) && it.device.address.isNullOrEmpty().not() }
            // If a batch holds several results for one address, the last one wins.
            val bleDeviceMap: Map<String, ScanResult> = iotDevice.associateBy({it.device.address}, {
                YRLog.d("debug filterScanResult device $it")
                it
            })

            // An empty batch leaves the map unchanged, so observers are not notified.
            if (bleDeviceMap.isNotEmpty()) {
                val oldDeviceMap = deviceMapLiveData.value
                bleDeviceMapFilter.putAll(bleDeviceMap)
                // Old entries are put after the new batch, so an address already in the map keeps
                // the result it had rather than the newer one.
                bleDeviceMapFilter.putAll(oldDeviceMap.orEmpty())

                deviceMapLiveData.value = bleDeviceMapFilter
            }
        }
    }

    suspend fun checkAndConnectBleDevice(device: BluetoothDevice, callback: ((state: String, device: BluetoothDevice) -> Unit)?) {
        // A disconnect failure is turned into an emitted false, so the connect still runs; every
        // emitted value triggers a connect with the same device.
        BluetoothController.disconnectFlow(
            2000L
        ).flowOn(Dispatchers.IO).catch {
            emit(false)
        }.collect {
            setConnectedDevice(device)
            BluetoothController.connect(device, true) { state,d ->
                callback?.invoke(state,d)
            }
        }
    }

    /**
     * Unlike reset, this also stops scanning, unregisters the callback under the same class-name
     * key that initBluetooth used, and disconnects.
     */
    fun release() {
        setConnectedDevice(null)
        clearBleDevices()
        BluetoothController.stopScan()
        BluetoothController.removeScanCallback(IotSmartBleProcessor::class.java.name)
        BluetoothController.disconnect()
    }

    fun reset() {
        setConnectedDevice(null)
        clearBleDevices()
    }

    fun stopAndClear() {
        BluetoothController.stopScan()
        clearBleDevices()
        setConnectedDevice(null)
    }

    fun clearBleDevices() {
        // The map is set to an empty map rather than null, so getCachedBleDevices still runs the
        // filter and returns an empty list.
        bleDeviceMapLiveData.value = mutableMapOf()
    }

    fun toBeanListFromMap(bleDeviceMap: Map<String, ScanResult>?): List<DeviceBleInfoBean> {
        val bleHashMap = toBeanMap(bleDeviceMap)
        return toBeanList(bleHashMap)
    }
}
