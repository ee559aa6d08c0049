package com.mivizo.bluetooth.quickble.observer

import android.bluetooth.BluetoothDevice

import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.bluetooth.quickble.core.QuickBleCore
import com.mivizo.bluetooth.tools.BleLogger

import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * 说明: 蓝牙连接状态回调<br></br>
 *
 */
class QuickBleConnectionObserver(private val callbacks: List<ConnectionCallback>) : ConnectionObserver {
    private val tag = QuickBleConnectionObserver::class.java.simpleName
    /**
     * Set by a link-loss disconnect and cleared once the device is connected again.
     */
    private var linkLost: Boolean = false

    override fun onDeviceConnecting(device: BluetoothDevice) {
        val isAutoReConnect = QuickBleCore.getDefaultManager().isAutoReConnect()
        BleLogger.log(tag, "onDeviceConnecting设备正在连接 ，是否开启了重新连接 -- isAutoReConnect：$isAutoReConnect | isLinkLoss:$linkLost")
        // After a link loss, until the device is connected again, connecting events are only
        // logged: the manager's connecting flag is not set and callbacks are not told.
        if(!linkLost){
            QuickBleCore.getDefaultManager().connecting = true
            for (callback in callbacks) {
                callback.onDeviceConnecting(device)
            }
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        BleLogger.log(tag, "onDeviceConnected设备已连接")
        linkLost = false
        // Connecting is cleared before the device is recorded and callbacks run, so callbacks
        // already see the settled state.
        QuickBleCore.getDefaultManager().connecting = false
        QuickBleCore.getDefaultManager().addConnectedDevice(device)
        for (callback in callbacks) {
            callback.onDeviceConnected(device)
        }
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        BleLogger.log(tag, "onDeviceFailedToConnect设备连接失败")
        // Every failure reason clears the connecting flag first, whichever branch runs below.
        QuickBleCore.getDefaultManager().connecting = false
        //独立声明失败原因
        when (reason) {
            /**
             * The connection failed as the connect request was made to a device with an unsupported
             * Bluetooth version.
             * Bluetooth 版本不支持
             */
            ConnectionObserver.REASON_NOT_SUPPORTED -> {
                BleLogger.log(tag, "设备连接失败原因Reason:设备不支持")
                for (callback in callbacks) {
                    callback.onDeviceFailedToConnectNotSupport(device)
                }
            }
            /**
             * The connection failed as the connect request timed out.
             * 连接超时
             */
            ConnectionObserver.REASON_TIMEOUT -> {
                BleLogger.log(tag, "设备连接失败原因Reason:连接超时")
                for (callback in callbacks) {
                    callback.onDeviceFailedToConnectTimeout(device)
                }
            }
            else -> {
                // Codes other than not-supported and timeout reach callbacks as the raw reason
                // value.
                BleLogger.log(tag, "设备连接失败原因Reason Code : $reason")
                for (callback in callbacks) {
                    callback.onDeviceFailedToConnectReasonUnknown(device, reason)
                }
            }
        }
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        // Connecting is cleared here as well as on connect, so the flag is false once the device
        // is ready.
        QuickBleCore.getDefaultManager().connecting = false
        BleLogger.log(tag, "onDeviceReady设备Ready")
        for (callback in callbacks) {
            callback.onDeviceReady(device)
        }
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // Disconnecting is cleared and the device removed for every reason, before any
        // reason-specific callback runs.
        QuickBleCore.getDefaultManager().disconnecting = false
        BleLogger.log(tag, "onDeviceDisconnected设备断开连接")
        QuickBleCore.getDefaultManager().removeConnectedDevice(device)
        when (reason) {
            /**
             * Reason code indicating a connection loss, for example when the device goes out of
             * the range.
             * 连接丢失-在开启自动连接的状态下
             */
            ConnectionObserver.REASON_LINK_LOSS -> {
                // Makes onDeviceConnecting calls skip the connecting flag and the callbacks until the
                // device is connected again.
                linkLost = true
                BleLogger.log(tag, "设备断开连接原因 reason -> 连接丢失-在开启自动连接的状态下")
                for (callback in callbacks) {
                    callback.onDeviceLinkLost(device)
                }
            }
            /**
             * Reason code indicating disconnection initiated by the remote device.
             * 远程设备启动正常断开连接
             */
            ConnectionObserver.REASON_TERMINATE_PEER_USER ->{
                BleLogger.log(tag, "设备断开连接原因 reason -> 远程设备启动正常断开连接")
                for(callback in callbacks){
                    callback.onDeviceTerminateRemoteHost(device)
                }
            }
            /**
             * Reason code indicating disconnection initiated by the local device.
             * 本地设备启动断开连接
             */
            ConnectionObserver.REASON_TERMINATE_LOCAL_HOST ->{
                BleLogger.log(tag, "设备断开连接原因 reason -> 本地设备启动断开连接")
                for (callback in callbacks){
                    callback.onDeviceTerminateLocalHost(device)
                }
            }

            /**
             * The requested operation is not supported by relevant Bluetooth peripheral.
             * 不支持
             */
            ConnectionObserver.REASON_NOT_SUPPORTED -> {
                // On disconnect this reason reuses the connect-failure callback, so listeners get
                // the same call in both cases.
                BleLogger.log(tag, "设备连接失败原因Reason:设备不支持")
                for (callback in callbacks) {
                    callback.onDeviceFailedToConnectNotSupport(device)
                }
            }
            else -> {
                BleLogger.log(tag, "设备断开连接原因 reason UnKnow :$reason -> UnKnow")
                for (callback in callbacks) {
                    callback.onDeviceDisConnectUnknownReason(device, reason)
                }
            }
        }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        // Set here and cleared in onDeviceDisconnected whatever the reason.
        QuickBleCore.getDefaultManager().disconnecting = true
        BleLogger.log(tag, "onDeviceDisconnecting设备正在断开连接")
        for (callback in callbacks){
            callback.onDeviceDisconnecting(device)
        }
    }
}
