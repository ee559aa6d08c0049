/*
 * Reads a device's on state from the "value" of its eventSchema "switch" entry, reporting false
 * when the model, schema or entry is missing.
 */
package com.dorbevo.home.platformbridge.iot

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel

object IotCorePlatformDeviceHelper {

    fun isSwitchOn(deviceModel: PlatformDeviceModel?): Boolean {
        var on = false
        val switchMap = deviceModel?.eventSchema?.get("switch")
        if(switchMap != null) {
            on = DataFormatUtil.parseParamAsBoolean(switchMap, "value")
        }
        return on
    }

}
