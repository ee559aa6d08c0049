/*
 * Receives device events as untyped maps. IotDeviceBean calls one of these four methods for each
 * event, chosen by its type string.
 */
package com.mivizo.lib.yriotcore.device.callback

interface IotDeviceCallback {

    /**
     * 处理设备管理事件
     */
    fun onDeviceManager(data: Map<*, *>)

    /**
     * 处理设备信息事件
     */
    fun onDeviceInfo(data: Map<*, *>)

    /**
     * 处理除开设备管理和设备信息事件外的其他事件
     */
    fun onOtherEvent(data: Map<*, *>)

    /**
     * 处理设备点事件
     */
    fun onDevicePoint(data: Map<*, *>)

}
