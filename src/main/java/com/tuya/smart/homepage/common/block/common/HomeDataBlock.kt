/*
 * Loads home data and publishes it to observers through one shared HomeDataWrapper. run chooses
 * one of three actions from the bundle. "load2", the default, asks the family service for home
 * details. "load" fetches the device list, optionally from cache, and "update_cache" refreshes the
 * UI data hub. Both loads report to the same HomeDataBlockCallback, which fills the wrapper and
 * calls dispatch.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.common.LogicContainer
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase

class HomeDataBlock(private val activity: FragmentActivity, private val container: LogicContainer) :
    ObservableBaseLogicBlock<HomeDataWrapper>(activity, "home_data") {

    /**
     * Includes the hash code so log lines from separate instances can be told apart.
     */
    internal val tag = HomeDataBlock::class.java.simpleName + " : " + hashCode()

    private val deviceListUC: ITuyaDeviceListUseCase by lazy { createDeviceListUC() }
    private val dataHub: IUIDataHub by lazy { deviceListUC.getUIDataHub() }

    private val callback by lazy { HomeDataBlockCallback(this) }

    internal val wrapper by lazy { HomeDataWrapper(activity) }

    override fun run(args: Bundle?) {
        // A null bundle or missing "action" falls back to "load2"; an unknown action does nothing.
        when (args?.getString("action") ?: "load2") {
            "load2" -> {
                val service = MicroContext.findServiceByInterface<AbsFamilyService>(
                    AbsFamilyService::class.java.name
                )
                service?.getHomeDetail(callback, false)
            }

            "load" -> {
                // Defaults to no cache both when the key is absent and when args is null.
                val needCache = args?.getBoolean("useCache", false) ?: false
                log(tag, "start loading with cache:$needCache")
                deviceListUC.fetchDeviceList(callback, needCache)
            }

            "update_cache" -> {
                log(tag, "update home data cache")
                dataHub.updateCacheData()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // observeForever registers without a lifecycle owner, so the observer stays attached until
        // it is removed explicitly.
        dataHub.getUIBeanListLiveData().observeForever(homeDataOnCreateObserver)
    }

    internal fun removeFromAUtoStart() {
        container.removeFromAutoStart("home_data")
    }

    internal fun dispatch() {
        log(tag, "start dispatch home data state")
        // The same wrapper instance is dispatched every time, with its fields overwritten by the
        // latest result.
        dispatchDataChange(wrapper)
    }
}
