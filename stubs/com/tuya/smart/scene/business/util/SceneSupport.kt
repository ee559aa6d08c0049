// Stand-in for the Tuya SDK (not served here): what the scene helpers share: the services they look up, the comparators they sort by, the
// temperature units and the data sent to BLE devices.
package com.tuya.smart.scene.business.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.familylist.api.AbsFamilyListService
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.interior.api.ITuyaUserPlugin
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaBaseSdk
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.utils.TemperatureUtils

/** Data sent to or received from a BLE device as is. */
data class BleIotData(val actionType: Int, val data: List<Byte>, val subCmd: Int, val packetMaxSize: Int)

fun createRelationService(): AbsRelationService? = MicroContext.findServiceByInterface(AbsRelationService::class.java.name)

fun createFamilyListService(): AbsFamilyListService? = MicroContext.findServiceByInterface(AbsFamilyListService::class.java.name)

fun createFamilyBusinessService(): AbsFamilyBusinessService? = MicroContext.findServiceByInterface(AbsFamilyBusinessService::class.java.name)

fun createToolBarFamilyService(): AbsFamilyService? = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name)

fun createUserAggregationPlugin(): ITuyaUserAggregationPlugin? = PluginManager.service(ITuyaUserAggregationPlugin::class.java)

fun createUserPlugin(): ITuyaUserPlugin? = PluginManager.service(ITuyaUserPlugin::class.java)

fun createHomePlugin(): ITuyaHomePlugin? = PluginManager.service(ITuyaHomePlugin::class.java)

/** Devices by name. */
class DeviceSortComparator : Comparator<DeviceBean> {
    override fun compare(a: DeviceBean, b: DeviceBean): Int = (a.name ?: "").compareTo(b.name ?: "", ignoreCase = true)
}

/** Devices in the order they were added. */
class DeviceOrderComparator : Comparator<DeviceBean> {
    override fun compare(a: DeviceBean, b: DeviceBean): Int = a.time.compareTo(b.time)
}

/** Groups by name. */
class GroupSortComparator : Comparator<GroupBean> {
    override fun compare(a: GroupBean, b: GroupBean): Int = (a.name ?: "").compareTo(b.name ?: "", ignoreCase = true)
}

/** Temperature units and the account's region. */
object ConfigUtil {
    fun isTempUnit(unit: String?): Boolean = isFahrenheitTempUnit(unit) ||
        unit == TemperatureUtils.TEMPER_CELSIUS || unit == TemperatureUtils.TEMPER_CELSIUS_SIGN || unit == "°C"

    fun isFahrenheitTempUnit(unit: String?): Boolean =
        unit == TemperatureUtils.TEMPER_FAHRENHEIT || unit == TemperatureUtils.TEMPER_FAHRENHEIT_SIGN || unit == "°F"

    /** The unit the user sees: Celsius. */
    fun getTempUnitSign(): String = TemperatureUtils.TEMPER_CELSIUS_SIGN

    fun isForeignAccount(): Boolean = TuyaBaseSdk.isForeignAccount()
}

/** The scene bundle's pages, found through the service registry (they are not part of this app). */
object MicroServiceUtil {
    /** The pages that edit actions. */
    interface ActionService {
        fun launchLinkageTypeListActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null)
        fun launchDelayActivity(context: Context, index: Int = -1, resultLauncher: ActivityResultLauncher<Intent>? = null)
        fun launchMessagePushActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null)
        fun launchChooseLinkageActivity(context: Context, sceneType: SceneType)
    }

    /** The pages that pick devices and their data points. */
    interface DeviceService {
        fun launchDeviceChooseActivity(context: Context, conditionType: Int = 0, gwId: String? = null, resultLauncher: ActivityResultLauncher<Intent>? = null)
        fun launchDeviceActionDetailActivity(context: Context, index: Int, action: SceneAction)
        fun launchDeviceConditionDetailActivity(context: Context, index: Int)
    }

    /** The pages that edit conditions. */
    interface ConditionService {
        fun launchWeatherListActivity(context: Context)
        fun launchWeatherDetailActivity(context: Context, entitySubIds: String?, index: Int)
        fun launchTimerActivity(context: Context, index: Int = -1)
        fun launchGeofencingModeActivity(context: Context, index: Int = -1)
        fun launchLockMemberActivity(context: Context, index: Int = -1)
    }

    fun getActionService(): ActionService? = MicroContext.findServiceByInterface(ActionService::class.java.name)

    fun getDeviceService(): DeviceService? = MicroContext.findServiceByInterface(DeviceService::class.java.name)

    fun getConditionService(): ConditionService? = MicroContext.findServiceByInterface(ConditionService::class.java.name)
}
