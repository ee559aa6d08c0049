// Stand-in for the Tuya SDK (not served here): devices as the scene pages show them.
package com.tuya.smart.scene.model.device

import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.sdk.bean.UiInfo

/** A device or group offered for a scene. */
data class DeviceChooseItem(
    val chooseType: DeviceChooseType,
    val name: String?,
    val id: String?,
    val iconUrl: String?,
    val deviceType: DeviceType
)

/** How a data point's value is entered. */
class SchemaExt {
    var id: Int = 0
    var inputType: String? = null
}

/** The panel of an infrared remote. */
class InfraredUiData {
    var id: Long = 0
    var android_online: Int = 0
}

/** The panel an infrared device opens with. */
class IrPanelExtBean {
    var uiInfo: UiInfo? = null
    var pid: String? = null
    var i18nTime: Long = 0
}
