/*
 * Gathers device helpers for scene code: finding devices and groups through the scene service,
 * reading a device's data-point schema, classifying a data point's value type, opening device
 * panels, and relaying BLE IoT transparent data. Each service is resolved lazily on first use and
 * kept for the object's lifetime. Most lookups go through getDevice, so an unknown device gives an
 * empty map, false, or no action rather than an error. launchPanel opens either an edit panel
 * built from a scene action, fetching product panel info when none is cached, or a plain panel
 * built from infrared UI data.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.ble.ITuyaBleManager
import com.tuya.smart.android.ble.api.DevIotDataBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.panelcaller.bean.PanelUiBean
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.scene.model.device.InfraredUiData
import com.tuya.smart.scene.model.device.IrPanelExtBean
import com.tuya.smart.scene.model.device.SchemaExt
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDeviceListManager
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.sdk.bean.ProductPanelInfoBean
import com.tuya.smart.sdk.bean.UiInfo
import com.tuya.smart.sdk.api.IResultCallback as ISdkResultCallback

object DeviceUtil {

    val deviceService: ITuyaDeviceListManager by lazy {
        PluginManager.service(ITuyaDevicePlugin::class.java).devListCacheManager
    }

    /**
     * Nullable, so every BLE helper below quietly does nothing when no manager is returned.
     */
    private val tuyaBleManager: ITuyaBleManager? by lazy {
        TuyaHomeSdk.getBleManager()
    }

    /**
     * Nullable, so panel launches are skipped without notice when the service is not found.
     */
    private val panelService: AbsPanelCallerService? by lazy {
        MicroContext.findServiceByInterface(AbsPanelCallerService::class.java.name)
    }

    val sceneService: ISceneService by lazy {
        MicroContext.findServiceByInterface(ISceneService::class.java.name)
    }

    /**
     * Returns NORMAL when dpId is null or the schema has no entry for it. Otherwise the checks run
     * in order and the first input type that matches wins.
     */
    fun getDeviceDpValueType(deviceId: String, dpId: Int?): DeviceDpValueType {
        val ext = dpId?.let {
            getSchemaMap(deviceId)[it]
        }
        return when {
            TextUtils.equals(ext?.inputType, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN.type) -> DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN
            TextUtils.equals(ext?.inputType, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1.type) -> DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1
            TextUtils.equals(ext?.inputType, DeviceDpValueType.DP_VALUE_TYPE_PERCENT.type) -> DeviceDpValueType.DP_VALUE_TYPE_PERCENT
            TextUtils.equals(ext?.inputType, DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1.type) -> DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1
            else -> DeviceDpValueType.DP_VALUE_TYPE_NORMAL
        }
    }

    /**
     * Takes the first comma-separated segment, for example "ab3x,cd" gives "ab3x". A string with
     * no comma comes back whole, and an empty one gives "".
     */
    private fun getDeviceMainVeneerId(pcc: String): String {
        return if (!TextUtils.isEmpty(pcc)) {
            pcc.split(",")[0]
        } else ""
    }

    /**
     * Only null, String and Int values from extraProperty reach the bundle, all stored as strings
     * (Int 5 becomes "5"). Values of any other type are dropped.
     */
    private fun goEditPanel(context: Activity, devId: String, productPanelInfoBean: ProductPanelInfoBean, taskInfo: SceneAction, position: Int?) {
        val bundle = Bundle()
        taskInfo.extraProperty.forEach {
            val value = it.value
            if (value == null || value is String) {
                bundle.putString(it.key, value as String?)
            } else if (value is Int) {
                bundle.putString(it.key, value.toString())
            }
        }
        bundle.putString("executorProperty", JSON.toJSONString(taskInfo.executorProperty))
        // taskPosition is set only when a position is given, so a panel reading it must handle its
        // absence.
        position?.also {
            bundle.putInt("taskPosition", position)
        }
        val uiInfo = UiInfo()
        // Builds "<id>_<android_online>" from the uiid JSON, for example id 12 and android_online
        // 3 give "12_3". A null uiid gives "".
        uiInfo.ui = taskInfo.uiid?.let {
            val data = JSON.parseObject(it, InfraredUiData::class.java)
            "${data.id}" + "_" + "${data.android_online}"
        } ?: ""
        // The remaining UI fields are copied from the product panel info, so only ui differs from
        // the product's own panel.
        uiInfo.appRnVersion = productPanelInfoBean.uiInfo.appRnVersion
        uiInfo.name = productPanelInfoBean.uiInfo.name
        uiInfo.phase = productPanelInfoBean.uiInfo.phase
        uiInfo.rnFind = productPanelInfoBean.uiInfo.rnFind
        uiInfo.type = productPanelInfoBean.uiInfo.type
        uiInfo.uiConfig = productPanelInfoBean.uiInfo.uiConfig
        panelService?.run {
            goPanel(context, devId, PanelUiBean().apply {
                this.uiInfo = uiInfo
                pid = productPanelInfoBean.id
                i18nTime = productPanelInfoBean.i18nTime
            }, null, bundle, false)
        }
    }

    /**
     * Keys each schema entry by its dp id, and a later entry with the same id overwrites an
     * earlier one. The map is empty when the device is missing, its schemaExt is empty, or parsing
     * yields null.
     */
    fun getSchemaMap(devId: String): Map<Int, SchemaExt> {
        val map = hashMapOf<Int, SchemaExt>()
        getDevice(devId)?.run {
            if (TextUtils.isEmpty(schemaExt)) return@run
            JSON.parseArray(schemaExt, SchemaExt::class.java)?.forEach { data ->
                map[data.id] = data
            }
        }
        return map
    }

    /**
     * True only when the id is non-null, the device is found and isOnline is false. An unknown
     * device or a null isOnline gives false.
     */
    fun isDeviceNotOnline(deviceId: String?): Boolean {
        return deviceId?.let {
            getDevice(it)?.isOnline?.not()
        } == true
    }

    /**
     * A device counts when the first category segment has at least three characters and the third
     * is '3', for example "wf3,x" gives true. A missing device gives false.
     */
    fun isDynamicGateway(deviceId: String): Boolean {
        return getDevice(deviceId)?.run {
            val mainVeneerId: String = getDeviceMainVeneerId(category)
            mainVeneerId.length >= 3 && mainVeneerId[2] == '3'
        } == true
    }

    /**
     * An action takes precedence. Cached panel info opens the edit panel at once. Otherwise it is
     * fetched asynchronously, and the panel opens only on success with a non-null result, while
     * errors are ignored. Nothing happens when the device is unknown or both action and infraredUi
     * are null.
     */
    fun launchPanel(activity: Activity, deviceId: String, infraredUi: IrPanelExtBean? = null, action: SceneAction? = null, index: Int? = null) {
        getDevice(deviceId)?.run {
            action?.also {
                val productPanelInfoBean: ProductPanelInfoBean? = deviceService.getDeviceProductPanelInfoBean(productId)

                if (productPanelInfoBean != null) {
                    goEditPanel(activity, deviceId, productPanelInfoBean, action, index)
                } else {
                    deviceService.getProductPanelInfoBean(productId, object : ITuyaDataCallback<ProductPanelInfoBean> {
                        override fun onSuccess(result: ProductPanelInfoBean?) {
                            goEditPanel(activity, deviceId, result ?: return, action, index)
                        }

                        override fun onError(code: String?, msg: String?) {}
                    })
                }
                // Returns from launchPanel itself, so infraredUi is ignored whenever an action is
                // given.
                return
            }

            infraredUi?.also {
                panelService?.run {
                    goPanel(activity, deviceId, PanelUiBean().apply {
                        uiInfo = it.uiInfo
                        pid = it.pid
                        i18nTime = it.i18nTime
                    }, null, null, false)
                }
                // Leaves only the run block, which is also the end of the function.
                return@run
            }
        }
    }

    /**
     * Converts the data list to a byte array and forwards the SDK result to the callback, with
     * success reported as Unit. Without a BLE manager the callback is never called.
     */
    fun publishIoTData(deviceId: String, iotData: BleIotData, callback: IResultCallback<Unit>? = null) {
        tuyaBleManager?.run {
            publishIoTTransparentData(deviceId, DevIotDataBean().apply {
                type = iotData.actionType
                data = iotData.data.toByteArray()
                subCmd = iotData.subCmd
                packetMaxSize = iotData.packetMaxSize
            }, object : ISdkResultCallback {
                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    callback?.onSuccess(Unit)
                }
            })
        }
    }

    fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)
    }

    fun getGroupDevice(groupId: Long): GroupBean? {
        return sceneService.extService().getGroupDevice(groupId)
    }

    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return sceneService.extService().getGroupDevices(groupId)
    }

    /**
     * Wraps each SDK event in BleIotData, turning the byte array into a list before calling the
     * callback.
     */
    fun registerBleIotListener(callback: ((String, BleIotData) -> Unit)) {
        tuyaBleManager?.registerBleIotListener { devId, data ->
            callback.invoke(devId, BleIotData(data.type, data.data.toList(), data.subCmd, data.packetMaxSize))
        }
    }

    fun unregisterBleIotListener(callback: ((String, BleIotData) -> Unit)? = null) {
        tuyaBleManager?.unregisterBleIotListener { devId, data ->
            callback?.invoke(devId, BleIotData(data.type, data.data.toList(), data.subCmd, data.packetMaxSize))
        }
    }

}
