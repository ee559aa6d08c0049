/*
 * Reports when location as a whole goes on or off, for as long as a LifecycleOwner lives. Location
 * counts as on when either the GPS or the network provider is enabled. gpsOn keeps the last known
 * value; it is read once at construction and updated by the receiver. Each
 * PROVIDERS_CHANGED_ACTION broadcast rereads the state and calls the event only when the result
 * differs from gpsOn. The receiver is registered on the application context and unregistered when
 * the owner reaches ON_DESTROY.
 */
package com.mivizo.bluetooth.observer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mivizo.bluetooth.tools.BleLogger

/**
 * Reports location services being switched on or off while owner lives; only a change of the
 * state is reported, not every providers broadcast.
 */
class GPSOnOffObserver(
    context: Context,
    owner: LifecycleOwner,
    private val event: GpsStateEvent,
) {
    private val tag = GPSOnOffObserver::class.java.simpleName
    private val appContext = context.applicationContext ?: context
    /**
     * Property initializers run in declaration order, so this must stay below appContext, which
     * isLocationOn reads.
     */
    private var gpsOn = isLocationOn()

    interface GpsStateEvent {
        fun onGpsOn()

        fun onGpsOff()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
            val on = isLocationOn()
            // Example: with GPS on and network on, turning GPS off leaves network on, so on stays
            // true, equals gpsOn, and nothing is reported.
            if (on == gpsOn) return
            gpsOn = on
            if (on) event.onGpsOn() else event.onGpsOff()
        }
    }

    private fun isLocationOn(): Boolean {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing or non-LocationManager service makes both sides null, and the comparison with
        // true turns that into false, so location counts as off.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    }

    init {
        // An already destroyed owner would never deliver ON_DESTROY, so neither the receiver nor
        // the observer is added.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            appContext.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                    if (e == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        try {
                            // unregisterReceiver throws IllegalArgumentException for a receiver
                            // that is not registered; that is logged rather than rethrown.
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
