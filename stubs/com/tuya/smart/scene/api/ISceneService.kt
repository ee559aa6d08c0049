// Stand-in for the Tuya SDK (not served here): the scene bundle's service: the devices and groups scenes can use, from the in-memory cloud.
package com.tuya.smart.scene.api

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

interface ISceneService {
    /** What scenes can reach: devices, groups and geofences. */
    interface ExtService {
        fun getDevice(devId: String): DeviceBean?

        fun getGroupDevice(groupId: Long): GroupBean?

        fun getGroupDevices(groupId: Long): List<DeviceBean>?

        fun removeAllGeofence()
    }

    fun extService(): ExtService
}

/** The scene service the service registry hands out. */
class SceneService : ISceneService {
    private val ext = object : ISceneService.ExtService {
        override fun getDevice(devId: String): DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

        override fun getGroupDevice(groupId: Long): GroupBean? = TuyaHomeSdk.getDataInstance().getGroupBean(groupId)

        override fun getGroupDevices(groupId: Long): List<DeviceBean>? = getGroupDevice(groupId)?.deviceBeans

        // No geofences are set up by this app.
        override fun removeAllGeofence() {}
    }

    override fun extService(): ISceneService.ExtService = ext
}
