// Stand-in for the Tuya SDK (not served here): use case: loads the current home's devices into the home page's list.
package com.tuya.smart.homepage.device.list.usecase.api
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx
import com.tuya.smart.homepage.device.list.model.IUIDataHub

interface ITuyaDeviceListUseCase {
    fun getUIDataHub(): IUIDataHub

    fun fetchDeviceList(callback: ITuyaHomeResultCallbackEx?, needCache: Boolean)
}
