/*
 * Translates device-service callbacks into named logic-block runs on AbsHomeCommonLogicService.
 * HomeDeviceBlock registers blocks with matching names in onCreate. Each forwarding callback logs,
 * looks the service up again and passes ids or names in a Bundle. When the service is missing, the
 * event is dropped. The three share callbacks only log.
 */
package com.tuya.smart.homepage.common.block.common.device

import android.os.Bundle

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

class DeviceServiceListener(var block: HomeDeviceBlock) : OnDeviceServiceListener {
    override fun onDevicesAdd(devicesIds: MutableList<String>?, isGroup: Boolean) {
        log(block.tag, "onDevicesAdd")
        // No bundle is passed, so the CommonIntBlock registered under this name dispatches 0
        // whatever ids were added. devicesIds and isGroup are not forwarded.
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_device_add", null)
    }

    override fun onDeviceRemoved(devId: String?) {
        log(block.tag, "onDeviceRemoved => $devId")
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_device_remove", Bundle().apply {
            // Read back by the CommonStringBlock keyed "id". A null devId is stored as null.
            putString("id", devId)
        })
    }

    override fun onGroupAdd(groupId: Long) {
        log(block.tag, "onGroupAdd => $groupId")
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_group_add", Bundle().apply {
            // Group ids go in as Long, matching the CommonLongBlock keyed "id". Dissolving a group
            // uses the same key.
            putLong("id", groupId)
        })
    }

    override fun onGroupDissolved(groupId: Long) {
        log(block.tag, "onGroupDissolved => $groupId")
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_group_dissolved", Bundle().apply {
            putLong("id", groupId)
        })
    }

    override fun onGroupNameChanged(groupId: Long, name: String?) {
        log(block.tag, "onGroupNameChanged => $groupId,$name")
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_group_name_change", Bundle().apply {
            // Handled by a CommonBundleBlock. The id is a Long here but a String in
            // onDeviceNameChanged, so readers must use the matching getter.
            putLong("id", groupId)
            putString("name", name)
        })
    }

    override fun onDeviceNameChanged(devId: String?, newName: String?) {
        log(block.tag, "onDeviceNameChanged => $devId,$newName")
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_device_name_change", Bundle().apply {
            putString("id", devId)
            putString("name", newName)
        })
    }

    override fun onShareDeviceChanged(devBeanList: MutableList<DeviceBean>?) {
        log(block.tag, "onShareDeviceChanged")
    }

    override fun onShareFamilyRemoved() {
        log(block.tag, "onShareFamilyRemoved")
    }

    override fun onShareGroupChanged(groupBeans: MutableList<GroupBean>?) {
        log(block.tag, "onShareGroupChanged")
    }

}
