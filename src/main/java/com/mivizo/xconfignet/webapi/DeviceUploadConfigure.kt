package com.mivizo.xconfignet.webapi

/**
 * device timing configure including PIR and presetPoint
 */
class DeviceUploadConfigure {
    /**
     * Both lists stay null until set, which is different from an empty list.
     */
    var PIRPlanList: List<PIRPlanConfigure>? = null
    var PresetPointList: List<PresetPointConfigure>? = null
}
