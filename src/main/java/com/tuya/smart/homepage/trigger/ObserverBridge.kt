/*
 * Adapts a DevicesListener to an Observer of HomeDataWrapper. It calls the extended callback with
 * the home bean when the listener supports it, and the plain one otherwise.
 */
package com.tuya.smart.homepage.trigger

import androidx.lifecycle.Observer

import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.trigger.api.listener.DevicesListener
import com.tuya.smart.homepage.trigger.api.listener.DevicesListenerEx

internal class ObserverBridge(private val listener: DevicesListener) : Observer<HomeDataWrapper> {
    override fun onChanged(data: HomeDataWrapper) {
        // Updates without a home bean reach no listener.
        if (data.homeBean == null) {
            return
        }
        if (listener is DevicesListenerEx) {
            listener.onDeviceReadyEx(data.activity, data.homeBean!!)
        } else {
            listener.onDevicesReady(data.activity);
        }
    }

    /**
     * Bridges around the same listener are equal and hash alike, so equality-based collections
     * treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ObserverBridge) {
            return other.listener == listener
        }
        return false
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
