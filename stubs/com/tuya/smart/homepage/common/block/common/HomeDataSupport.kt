// Stand-in for the Tuya SDK (not served here): what the home data block makes and listens with: its device-list use case, and the observer of the home page's list, which reloads the home data (action "load2" of the "home_data" block) when the list changes.
package com.tuya.smart.homepage.common.block.common
import android.os.Bundle
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.common.block.common.family.UseCaseFactory
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

internal fun createDeviceListUC(): ITuyaDeviceListUseCase = UseCaseFactory.getAppUseCase()

internal val homeDataOnCreateObserver: Observer<List<HomeItemUIBean>> = Observer {
    MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        ?.executeBlock("home_data", Bundle().apply { putString("action", "load2") })
}
