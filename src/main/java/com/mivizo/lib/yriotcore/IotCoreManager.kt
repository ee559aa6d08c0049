/*
 * Holds the IoT core web API service and a debug flag for the whole process. The service is
 * created when the object is first used, and getApi recreates it if it is ever null, so getApi
 * returns a non-null instance or throws. sendCmd turns the callback-based collector into a suspend
 * call. setDebugEnabled stores the flag and then applies the Bluetooth GATT configuration again.
 */
package com.mivizo.lib.yriotcore

import com.mivizo.business.apisdk.ApiManager
import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.processor.sendCmdAndCollect
import com.mivizo.lib.yriotcore.webapi.IIotCoreApi
import com.mivizo.logger.YRLog

object IotCoreManager {
    private var api: IIotCoreApi?
    private var debugEnabled: Boolean = false

    fun getApi(): IIotCoreApi {
        YRLog.e(
            IotCoreManager::class.java.name,
            "-->> debug IotCoreManager field 1"
        )
        if (null == api) {
            YRLog.e(
                IotCoreManager::class.java.name,
                "-->> debug IotCoreManager field 2 null"
            )
            api = ApiManager.createService(IIotCoreApi::class.java)
            //保证不是空
        }
        YRLog.e(
            IotCoreManager::class.java.name, "-->> debug IotCoreManager field 3"
        )
        return api!!
    }

    /**
     * Publishes the command over MQTT and returns its result map (code 1 when published, else 0);
     * an error on the way gives an empty map.
     */
    suspend fun sendCmd(cmdModel: IotMqttCmdModel): Map<String, Any?> {
        var result: Map<String, Any?> = emptyMap()
        // result keeps the value from the last callback made before sendCmdAndCollect returns;
        // with no callback, the empty map is returned.
        sendCmdAndCollect(cmdModel) { result = it }
        return result
    }

    fun setDebugEnabled(debug: Boolean) {
        debugEnabled = debug
        // Each call reconfigures GATT with a new empty map.
        initBluetooth()
    }

    private fun initBluetooth() {

        val map = mutableMapOf<String, Any>()

        //蓝牙相关配置
        BluetoothController.configureGatt(map)
    }

    init {
        api = ApiManager.createService(IIotCoreApi::class.java)
    }
}
