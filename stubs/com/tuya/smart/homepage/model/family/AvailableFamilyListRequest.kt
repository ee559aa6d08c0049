// Stand-in for the Tuya SDK (not served here): part of a composed home request: the user's homes and the current one (from the home service); runs onFailure when the list cannot be had.
package com.tuya.smart.homepage.model.family
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean

class AvailableFamilyListRequest(private val onFailure: Runnable?) : ComposeMission() {
    override fun execute(bean: HomeComplexBean): Boolean {
        val homes = await<List<HomeBean>> { done ->
            TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(homeBeans: List<HomeBean>?) = done(homeBeans ?: emptyList())

                override fun onError(errorCode: String?, error: String?) = done(null)
            })
        }
        if (homes == null) {
            onFailure?.run()
            return false
        }
        val currentId = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)?.currentHomeId ?: 0L
        bean.availableFamilies = homes
        bean.currentFamily = homes.firstOrNull { it.homeId == currentId }
        return true
    }
}
