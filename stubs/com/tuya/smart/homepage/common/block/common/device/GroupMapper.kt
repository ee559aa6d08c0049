// Stand-in for the Tuya SDK (not served here): maps a group into the home page's list item: "group_<id>", name, icon, online when a member device is, and first switch.
package com.tuya.smart.homepage.common.block.common.device
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.AbsHomeDataManager
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.GroupBean

class GroupMapper(hub: IUIDataHub) : AbsHomeDataManager<GroupBean>(hub) {
    override fun getClientId(origin: GroupBean): String = "group_" + origin.id

    override fun toUIBean(origin: GroupBean): HomeItemUIBean = HomeItemUIBean().apply {
        id = getClientId(origin)
        name = origin.name
        iconUrl = origin.iconUrl
        isGroup = true
        isOnline = origin.isOnline
        homeId = origin.homeId
        switchOn = DeviceMapper.firstSwitch(origin.dps)
    }
}
