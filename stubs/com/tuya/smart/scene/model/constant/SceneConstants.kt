// Stand-in for the Tuya SDK (not served here): the scene bundle's kinds of scenes, devices, choices and data-point values.
package com.tuya.smart.scene.model.constant

/** The action executors that push a message. */
val pushTypeArray = arrayOf("appPushTrigger", "mobileVoiceSend", "smsSend")

enum class SceneType {
    SCENE_TYPE_MANUAL,
    SCENE_TYPE_AUTOMATION
}

enum class DeviceType {
    COMMON_DEVICE,
    GROUP_DEVICE
}

enum class DeviceChooseType {
    DEVICE_CHOOSE_ACTION,
    DEVICE_CHOOSE_CONDITION
}

enum class DeviceDpValueType(val type: String) {
    DP_VALUE_TYPE_NORMAL("normal"),
    DP_VALUE_TYPE_COUNTDOWN("countdown"),
    DP_VALUE_TYPE_COUNTDOWN_1("countdown1"),
    DP_VALUE_TYPE_PERCENT("percent"),
    DP_VALUE_TYPE_PERCENT_1("percent1")
}
