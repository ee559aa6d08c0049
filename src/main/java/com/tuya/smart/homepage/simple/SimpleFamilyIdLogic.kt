/*
 * Keeps the current family id from the shared home service and passes changes to the callback,
 * except the first change. addListener registers the observer on "home_family", then calls
 * executeBlock on that key. Without the service it does nothing.
 */
package com.tuya.smart.homepage.simple

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

class SimpleFamilyIdLogic(private val lifecycleOwner: LifecycleOwner, private val familyChange: OnFamilyChange?) {

    var familyId: Long = 0
    private var ignore: Boolean = false

    fun addListener() {
        (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                ?: return).apply {
            addDataObserver(
                "home_family",
                Observer<Long> { newId ->
                    if (familyId != newId) {
                        familyId = newId

                        //第一次回调不做处理
                        if (ignore) {
                            familyChange?.onFamilyChange(familyId)
                        } else {
                            ignore = true
                        }

                    }
                }, lifecycleOwner
            )
            executeBlock(
                "home_family"
            )
        }
    }
}
