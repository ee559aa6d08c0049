// Stand-in for the Tuya SDK (not served here): loads the current home's detail from the SDK, maps it into the home page's list and answers the callback (on the main looper).
package com.tuya.smart.homepage.device.list.usecase
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager

class DeviceListUseCase : ITuyaDeviceListUseCase {
    override fun getUIDataHub(): IUIDataHub = FamilyHomeDataManager.getInstance().hub.uiDataHub

    /** needCache is not used: the SDK's detail is always the in-memory cloud's current one. */
    override fun fetchDeviceList(callback: ITuyaHomeResultCallbackEx?, needCache: Boolean) {
        val homeId = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)?.currentHomeId ?: 0L
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                FamilyHomeDataManager.getInstance().analysisData(bean) {}
                callback?.onSuccess(bean, false)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                callback?.onError(errorCode, errorMsg)
            }
        })
    }
}
