// Stand-in for the Tuya SDK (not served here): after the current home changed, maps the new home's devices and groups into the home page's list.
package com.tuya.smart.homepage.device.list.usecase
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager

class FamilyUseCase : ITuyaFamilyUseCase {
    override fun shiftFamily(homeId: Long) {
        val home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
        FamilyHomeDataManager.getInstance().analysisData(home) {}
    }
}
