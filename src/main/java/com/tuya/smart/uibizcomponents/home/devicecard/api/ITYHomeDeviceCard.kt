package com.tuya.smart.uibizcomponents.home.devicecard.api

import android.graphics.Typeface
import android.view.View

import com.tuya.smart.uibizcomponents.home.devicecard.constants.TYHomeDeviceCardSensorStatusType

/**
 * 业务组件
 * 首页设备卡片
 */
interface ITYHomeDeviceCard {
    /**
     * 是否开启分组
     */
    var isGroup: Boolean

    /**
     * 设备图标。资源id
     */
    var deviceIconResId: Int

    /**
     * 设备图标。网络地址
     */
    var deviceIconUri: String?

    /**
     * 设备状态占位图。
     */
    var placeholder: Int

    /**
     * 设备开关状态
     */
    var isSwitchOn: Boolean

    /**
     * 设备名称
     */
    var deviceName: CharSequence?

    /**
     * 房间名称
     */
    var roomName: CharSequence?

    /**
     * 房间名称 是否展示
     */
    var isShowRoomName: Boolean

    /**
     * 传感器状态类型
     */
    var sensorStatusType: TYHomeDeviceCardSensorStatusType

    /**
     * 传感器状态信息
     */
    var sensorStatusInfo: CharSequence?

    /**
     * 传感器状态字体
     */
    var sensorStatusTypeface: Typeface?

    /**
     * 显示开关按钮
     */
    var showSwitchButton: Boolean

    /**
     * 监听开关按钮点击
     */
    var onSwitchClickListener: View.OnClickListener?

    /**
     * 显示功能箭头
     */
    var showFunctionArrow: Boolean

    /**
     * 功能箭头点击事件
     */
    var onFunctionArrowClickListener: View.OnClickListener?

    /**
     * 设备蓝牙离线
     */
    var isBleOffline: Boolean
}
