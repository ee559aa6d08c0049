/*
 * Forwards Bluetooth adapter state broadcasts to a BluetoothStateEvent for as long as a
 * LifecycleOwner lives. The init block registers a receiver for ACTION_STATE_CHANGED on the
 * application context. It also adds a lifecycle observer that, on ON_DESTROY, removes itself and
 * unregisters that receiver. The receiver reads EXTRA_STATE and calls the event method for the
 * matching one of the four adapter states. When the owner is already destroyed at construction,
 * nothing is registered and no event ever arrives.
 */
package com.mivizo.bluetooth.observer

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mivizo.bluetooth.tools.BleLogger

/**
 * Reports the adapter's state changes to event while owner lives; the receiver is registered on
 * construction and unregistered when owner is destroyed.
 */
class BluetoothStateActionObserver(
    context: Context,
    owner: LifecycleOwner,
    private val event: BluetoothStateEvent,
) {
    private val tag = BluetoothStateActionObserver::class.java.simpleName
    /**
     * The receiver is registered on, and later unregistered from, this one context, which falls
     * back to the given context when it has no application context.
     */
    private val appContext = context.applicationContext ?: context

    interface BluetoothStateEvent {
        fun onBluetoothTurningOn()

        fun onBluetoothOn()

        fun onBluetoothTurningOff()

        fun onBluetoothOff()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
            // A broadcast without EXTRA_STATE yields ERROR, which matches no branch, so no event
            // method is called; any other unlisted value is dropped the same way.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_TURNING_ON -> event.onBluetoothTurningOn()
                BluetoothAdapter.STATE_ON -> event.onBluetoothOn()
                BluetoothAdapter.STATE_TURNING_OFF -> event.onBluetoothTurningOff()
                BluetoothAdapter.STATE_OFF -> event.onBluetoothOff()
            }
        }
    }

    init {
        // A destroyed lifecycle never sends ON_DESTROY to a newly added observer, so registering
        // here would leave the receiver registered for good.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            appContext.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                    if (e == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself first, so a later event cannot reach this
                        // block a second time.
                        source.lifecycle.removeObserver(this)
                        try {
                            appContext.unregisterReceiver(receiver)
                        } catch (ex: IllegalArgumentException) {
                            BleLogger.log(tag, "receiver already unregistered")
                        }
                    }
                }
            })
        }
    }
}
