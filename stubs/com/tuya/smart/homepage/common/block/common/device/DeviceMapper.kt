// Stand-in for the Tuya SDK (not served here): maps a device into the home page's list item: its id, name, icon, online state and first switch.
package com.tuya.smart.homepage.common.block.common.device
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.AbsHomeDataManager
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceMapper(hub: IUIDataHub) : AbsHomeDataManager<DeviceBean>(hub) {
    override fun getClientId(origin: DeviceBean): String = origin.devId

    /** Paired over Bluetooth without Wi-Fi, and offline now. */
    override fun isClientBLEAndOffline(origin: DeviceBean): Boolean =
        origin.wifiEnableState == 0 && !origin.online

    override fun isMeshDevice(origin: DeviceBean): Boolean = origin.isSigMesh || !origin.meshId.isNullOrEmpty()

    override fun toUIBean(origin: DeviceBean): HomeItemUIBean = HomeItemUIBean().apply {
        id = getClientId(origin)
        name = origin.name
        iconUrl = origin.iconUrl
        isGroup = false
        isOnline = origin.online
        homeId = origin.homeId
        switchOn = firstSwitch(origin.dps)
    }

    companion object {
        /** The value of the lowest-numbered on/off data point, or null when there is none. */
        internal fun firstSwitch(dps: Map<String, Any?>?): Boolean? =
            dps?.entries?.sortedBy { it.key.toIntOrNull() ?: Int.MAX_VALUE }?.firstOrNull { it.value is Boolean }?.value as Boolean?
    }
}
