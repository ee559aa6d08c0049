/*
 * Sets up the device and group event handling for the home page's lifetime. onCreate registers six
 * data blocks named after device and group events, installs the device and group mappers, and
 * attaches a bluetooth-state receiver, a device-service listener and a permission callback. Those
 * helpers call back into this block through its internal members. onDestroy detaches them using
 * the same lazy instances, so each registration made in onCreate has a matching removal.
 */
package com.tuya.smart.homepage.common.block.common.device

import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.common.block.common.data.CommonBundleBlock
import com.tuya.smart.homepage.common.block.common.data.CommonIntBlock
import com.tuya.smart.homepage.common.block.common.data.CommonLongBlock
import com.tuya.smart.homepage.common.block.common.data.CommonStringBlock
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService
import com.tuya.smart.homepage.utils.ConfigUtil
import com.tuya.smart.utils.BLEUtil

/**
 * This logic block handles the device & group events.
 * For example, when a group is added to home, there
 * are lots of workload should be done in one block to
 * avoid repeated code. Thus those works are done in
 * this block.
 */
class HomeDeviceBlock(
        internal val activity: FragmentActivity
) : BaseLogicBlock(activity, "home_device") {

    /**
     * Log tag shared by BleStateReceiver and DeviceServiceListener.
     */
    internal val tag = HomeDeviceBlock::class.java.simpleName

    private val hub: IUIDataHub by lazy { FamilyHomeDataManager.getInstance().hub.uiDataHub }

    /**
     * Cached once, including a null result. BlePermissionCallback reads it to forward permission
     * results.
     */
    internal val mAbsHomeCommonLogicService: AbsHomeCommonLogicService? by lazy {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
    }

    /**
     * Compared with the "state" extra of the bluetooth broadcast in BleStateReceiver.
     */
    internal val ble_open = 12
    internal val ble_close = 10

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
            addLogic(CommonIntBlock(lifecycleOwner, "home_device_add"))
            addLogic(CommonStringBlock(lifecycleOwner, "home_device_remove", "id"))
            addLogic(CommonLongBlock(lifecycleOwner, "home_group_add", "id"))
            addLogic(CommonLongBlock(lifecycleOwner, "home_group_dissolved", "id"))
            addLogic(CommonBundleBlock(lifecycleOwner, "home_device_name_change"))
            addLogic(CommonBundleBlock(lifecycleOwner, "home_group_name_change"))
        }
        //设备相关的处理放在这边
        FamilyHomeDataManager.getInstance().setDataMapperListener(DeviceMapper(hub).apply {
            // The bridge runs around each device mapping pass and may request permissions from
            // this activity.
            operationBridge = DeviceOperationBridge(activity)
        }, GroupMapper(hub))


        // The same lazy instance must be passed to unregisterReceiver in onDestroy, or the
        // receiver stays registered.
        LocalBroadcastManager.getInstance(activity).registerReceiver(bleReceiver, IntentFilter("com.tuya.smart.bluetooth.received"))
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.apply {
            registerDeviceServiceListener(deviceListener)
        }

        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.apply {
            registerRequestPermissionsResultCallback(callback)
        }
    }

    /**
     * Nothing to do on each run; the work happens in the listeners registered in onCreate.
     */
    override fun run(argument: Bundle?) {

    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        super.onDestroy(lifecycleOwner)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(bleReceiver);
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.apply {
            unregisterDeviceServiceListener(deviceListener)
        }
        // Clears both mappers installed in onCreate.
        FamilyHomeDataManager.getInstance().setDataMapperListener(null, null)

        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.apply {
            unregisterRequestPermissionsResultCallback(callback)
        }
    }

    fun updateBleStatus() {
        // Called by BleStateReceiver when the bluetooth state changes. It asks the data manager to
        // analyse data again with a null argument and an empty callback.
        FamilyHomeDataManager.getInstance().analysisData(null) { }
    }

    internal fun isBLEEnabled(): Boolean {
        // False whenever ConfigUtil reports no BLE support, whatever BLEUtil says.
        return ConfigUtil.hasSupportBLE(activity) && BLEUtil.checkBLEEnabled(activity)
    }


    private val bleReceiver by lazy {
        BleStateReceiver(this)
    }

    //蓝牙和定位权限监听
    private val callback by lazy {
        // Registered and unregistered with the trigger service as this one instance.
        BlePermissionCallback(this, activity)
    }


    private val deviceListener: DeviceServiceListener by lazy {
        DeviceServiceListener(this)
    }


}
