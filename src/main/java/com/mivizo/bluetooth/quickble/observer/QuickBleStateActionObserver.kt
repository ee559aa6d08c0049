/*
 * Keeps a set of Bluetooth state listeners keyed by an owner object and feeds them adapter on/off,
 * ACL connect/disconnect and free-form state events on the main thread. The broadcast receiver is
 * registered when the first owner is added and unregistered when the last one is removed or
 * removeCallback(null) is called. Each broadcast or postState call becomes a Runnable posted to a
 * main-looper Handler. Before posting, any copy of that Runnable still waiting is removed, so a
 * burst of identical events reaches listeners once.
 */
package com.mivizo.bluetooth.quickble.observer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import com.mivizo.bluetooth.callback.BleStateActionCallback
import com.mivizo.logger.xlog.XLogHelper

/**
 * 说明: 蓝牙监听<br></br>
 *
 */
class QuickBleStateActionObserver(context: Context) {
    private val context: Context
    private var receiver: BluetoothMonitorReceiver? = null
    private val tag = QuickBleStateActionObserver::class.java.simpleName
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Insertion order is dispatch order, and the key is the owner, so one owner holds at most one
     * callback.
     */
    private val callbacks = LinkedHashMap<Any, BleStateActionCallback>()
    /**
     * Holds the last Runnable from postState so that the next postState call can cancel it if it
     * has not run yet.
     */
    private var pendingStateRunnable: Runnable? = null

    /**
     * Each event type has one Runnable instance, so handler.removeCallbacks can match it and drop
     * a copy that is still pending.
     */
    private val bluetoothOnRunnable = Runnable { notifyBluetoothOn() }
    private val bluetoothOffRunnable = Runnable { notifyBluetoothOff() }
    private val aclConnectedRunnable = Runnable { notifyAclConnected() }
    private val aclDisconnectedRunnable = Runnable { notifyAclDisconnected() }

    private fun log(msg: Any) {
        try {
            XLogHelper.e(tag, "-->> YRBluetoothServiceController $msg")
        } catch (ex: Exception) {
        }
    }

    init {
        this.context = context
    }

    private fun dispatchState(state: String) {
        // Loops over a snapshot, so a callback may add or remove owners while being notified
        // without breaking the loop.
        for ((_, value) in callbacks.toList()) {
            value.onBluetoothStateChanged(state)
        }
    }

    private fun registerReceiver() {
        // Drops any earlier receiver first, so the context never holds two receivers for this
        // observer.
        unregisterReceiver()
        log("注册蓝牙BroadcastReceiver")
        receiver = BluetoothMonitorReceiver()
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        context.registerReceiver(receiver, filter)
    }

    private fun notifyAclConnected() {
        for ((_, value) in callbacks.toList()) {
            value.onAclConnected()
        }
    }

    private fun notifyAclDisconnected() {
        for ((_, value) in callbacks.toList()) {
            value.onAclDisconnected()
        }
    }

    private fun notifyBluetoothOff() {
        for ((_, value) in callbacks.toList()) {
            value.onBluetoothOff()
        }
    }

    private fun notifyBluetoothOn() {
        for ((_, value) in callbacks.toList()) {
            value.onBluetoothOn()
        }
    }

    private inner class BluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (state) {
                        BluetoothAdapter.STATE_OFF -> {
                            // 蓝牙已经关闭
                            log("STATE_OFF 蓝牙已经关闭")
                            // For example, two STATE_OFF broadcasts that arrive before the main
                            // loop runs give a single onBluetoothOff call.
                            handler.removeCallbacks(bluetoothOffRunnable)
                            handler.post(bluetoothOffRunnable)
                        }
                        BluetoothAdapter.STATE_TURNING_ON -> {
                            log("STATE_TURNING_ON 蓝牙正在打开")
                            // 貌似不用处理
                        }
                        BluetoothAdapter.STATE_ON -> {
                            // 蓝牙已经打开
                            log("STATE_ON 蓝牙已经打开")
                            handler.removeCallbacks(bluetoothOnRunnable)
                            handler.post(bluetoothOnRunnable)
                        }
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            log("STATE_TURNING_OFF 蓝牙正在关闭")
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    // 蓝牙设备连接
                    log("蓝牙设备已连接")
                    handler.removeCallbacks(aclConnectedRunnable)
                    handler.post(aclConnectedRunnable)
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    // 系统回调的断开
                    log("系统回调蓝牙设备已断开--确保扫描和连接停止")
                    handler.removeCallbacks(aclDisconnectedRunnable)
                    handler.post(aclDisconnectedRunnable)
                }
                else -> {
                }
            }
        }
    }

    private fun unregisterReceiver() {
        log("解除注册蓝牙BroadcastReceiver")
        // The field is cleared before the system call, so a repeated call returns here and does
        // not unregister twice.
        val receiver = receiver ?: return
        this.receiver = null
        try {
            context.unregisterReceiver(receiver)
            // Drops every pending post, including a pending postState dispatch, so no listener
            // hears an event after the receiver is gone.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addCallback(who: Any?, callback: BleStateActionCallback) {
        if (who == null) {
            return
        }
        // The receiver is registered only on the empty-to-non-empty change, before the first
        // callback is stored.
        if (callbacks.isEmpty()) {
            registerReceiver()
        }
        // Removing and then inserting again moves an owner that is already present to the end of
        // the dispatch order.
        if (callbacks.containsKey(who)) {
            callbacks.remove(who)
        }
        callbacks[who] = callback
    }

    fun removeCallback(who: Any?) {
        if (who == null) {
            // A null owner removes every callback and stops listening.
            callbacks.clear()
            unregisterReceiver()
            return
        }
        if (!callbacks.containsKey(who)) {
            return
        }
        callbacks.remove(who)
        if (callbacks.isEmpty()) {
            unregisterReceiver()
        }
    }

    fun postState(state: String) {
        // If postState("A") and postState("B") are called before the main loop runs, only "B" is
        // dispatched.
        if (pendingStateRunnable != null) handler.removeCallbacks(pendingStateRunnable!!)
        pendingStateRunnable = null
        pendingStateRunnable = Runnable { dispatchState(state) }
        pendingStateRunnable?.let { handler.post(it) }
    }
}
