/*
 * Reacts to the local bluetooth broadcast by comparing its "state" extra with HomeDeviceBlock's
 * ble_open and ble_close values. A missing extra reads as 0, which matches neither.
 */
package com.tuya.smart.homepage.common.block.common.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tuya.smart.android.common.utils.L

class BleStateReceiver(var block: HomeDeviceBlock) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val state = intent?.getIntExtra("state", 0) ?: 0
        L.d(block.tag, "bluetooth state change:$state")
        // updateBleStatus runs only when the reported state and isBLEEnabled() disagree.
        if (state == block.ble_open) {
            if (!block.isBLEEnabled()) {
                block.updateBleStatus()
            }
        } else if (state == block.ble_close) {
            if (block.isBLEEnabled()) {
                block.updateBleStatus()
            }
        }
    }

}
