/*
 * Registers for "device_limit" data on the shared home service, then asks it to run that block
 * with action "get". The observer is one lazily built MaxAllowNumCallback, so removeObserver
 * passes the same instance that addMaxAllowNumChangeListener registered. Both methods return
 * silently when the service is not found.
 */
package com.tuya.smart.homepage.simple

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

class SimpleMaxAllowDeviceNumLogic(private val lifecycleOwner: LifecycleOwner?) {
    /**
     * 最大允许添加设备数量
     */
    var maxAllowNum: Int = 0

    /**
     * Built once on first use, so adding and removing both see one instance.
     */
    private val callback: Observer<Int> by lazy {
        MaxAllowNumCallback(this)
    }

    fun addMaxAllowNumChangeListener() {
        (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        ) ?: return).apply {
            // A null owner picks the overload that takes no owner.
            if (lifecycleOwner == null) {
                addDataObserver(
                    "device_limit",
                    callback
                )
            } else {
                addDataObserver(
                    "device_limit",
                    callback,
                    lifecycleOwner
                )
            }

            val bundle = Bundle()
            bundle.putString("action", "get")
            executeBlock(
                "device_limit",
                bundle
            )

        }

    }

    fun removeObserver() {
        (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        ) ?: return).removeDataObserver(
            "device_limit",
            callback
        )
    }

}
