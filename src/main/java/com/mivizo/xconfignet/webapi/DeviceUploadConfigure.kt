package com.mivizo.xconfignet.webapi

import com.dorbevo.network.base.bean.entity.PIRPlanConfig

/**
 * device timing configure including PIR and presetPoint
 */
class DeviceUploadConfigure {
    /**
     * Both lists stay null until set, which is different from an empty list.
     */
    var PIRPlanList: List<PIRPlanConfig>? = null
    var PresetPointList: List<PresetPointConfigure>? = null
}
