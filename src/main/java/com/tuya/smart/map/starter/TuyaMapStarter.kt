/*
 * Launches a map-picking screen through UrlRouter and routes the confirmed location back to a
 * caller-supplied Callback. The chained setters collect the options, and start() packs them into a
 * Bundle for the router target. setCallback registers the callback in the shared static
 * mapCallbacks under a random id, and that id travels with the request as an extra. The receiving
 * side reads it back with extraCallbackId and passes it to callbackMapResult. setCallback must run
 * before start(), or the request carries a null id and no result can reach the caller.
 */
package com.tuya.smart.map.starter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.map.bean.TuyaMapResult
import java.lang.ref.WeakReference
import java.util.UUID

class TuyaMapStarter constructor(private val context: Context) {

    /**
     * Stays null until setCallback runs, then is reused, so repeated setCallback calls on one
     * starter share one key.
     */
    private var callbackId: String? = null
    private var title: String = ""
    private var autoLocate = true
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var showConfirmButton: Boolean = true
    private var showSearchForGoogleMap: Boolean = false

    companion object {

        private const val TAG = "TuyaMapStarter"

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_AUTO_LOCATE = "autoLocate"
        private const val EXTRA_LOCATION_LATITUDE = "locationLatitude"
        private const val EXTRA_LOCATION_LONGITUDE = "locationLongitude"
        private const val EXTRA_SHOW_CONFIRM_BUTTON = "showConfirmButton"
        private const val EXTRA_SHOW_SEARCH_FOR_GOOGLE_MAP = "showSearchForGoogleMap"
        private const val EXTRA_CALLBACK_ID = "callbackId"

        const val ROUTER_TARGET_TUYA_MAP_ACTIVITY = "tuya_map_tool_cmp"

        /**
         * Shared by every starter in the process and keyed by callback id; entries leave it only
         * through onDestroy or when a WeakRefCallback finds its delegate gone.
         */
        private val mapCallbacks = HashMap<String, TuyaMapStarter.DestroyableCallback>()

        /**
         * These getters read the extras written by start(), with the same defaults as the
         * starter's fields, so a null intent or a missing extra reads as an unset option.
         */
        val Intent?.extraTitle: String
            get() = this?.getStringExtra(EXTRA_TITLE).orEmpty()

        val Intent?.extraAutoLocate
            get() = this?.getBooleanExtra(EXTRA_AUTO_LOCATE, true) ?: true

        /**
         * The pair is (latitude, longitude); a starter that never called setLocation yields (0.0,
         * 0.0).
         */
        val Intent?.extraLatLng: Pair<Double, Double>
            get() = Pair(
                this?.getDoubleExtra(EXTRA_LOCATION_LATITUDE, 0.0) ?: 0.0,
                this?.getDoubleExtra(EXTRA_LOCATION_LONGITUDE, 0.0) ?: 0.0
            )

        val Intent?.extraShowConfirmButton: Boolean
            get() = this?.getBooleanExtra(EXTRA_SHOW_CONFIRM_BUTTON, true) ?: true

        /**
         * Null when the starter was started without a callback.
         */
        val Intent?.extraCallbackId
            get() = this?.getStringExtra(EXTRA_CALLBACK_ID)

        val Intent?.extraShowSearchForGoogleMap: Boolean
            get() = this?.getBooleanExtra(EXTRA_SHOW_SEARCH_FOR_GOOGLE_MAP, false) ?: false

        /**
         * A null or unregistered id is silently ignored. Delivery does not remove the entry, so a
         * second call with the same id delivers again.
         */
        fun callbackMapResult(callbackId: String?, result: TuyaMapResult) {
            if (callbackId != null) {
                mapCallbacks[callbackId]?.onLocationConfirm(result)
            }
        }

        private fun generateCallbackId(): String {
            return UUID.randomUUID().toString()
        }

    }


    fun setTitle(title: String): TuyaMapStarter {
        this.title = title
        return this
    }

    fun setAutoLocate(autoLocate: Boolean): TuyaMapStarter {
        this.autoLocate = autoLocate
        return this
    }

    fun setLocation(latitude: Double, longitude: Double): TuyaMapStarter {
        this.latitude = latitude
        this.longitude = longitude
        return this
    }

    fun showConfirmButton(show: Boolean): TuyaMapStarter {
        this.showConfirmButton = show
        return this
    }

    fun showSearchForGoogleMap(show: Boolean): TuyaMapStarter {
        this.showSearchForGoogleMap = show
        return this
    }

    fun setCallback(callback: Callback): TuyaMapStarter {
        // The old entry is destroyed before the new one is stored; destroying it afterwards would
        // remove the fresh entry under the same id.
        val callbackId = this.callbackId ?: generateCallbackId()
        if (mapCallbacks.containsKey(callbackId)) mapCallbacks[callbackId]?.onDestroy()
        // A LifecycleOwner context ties the callback to that owner's ON_DESTROY; any other context
        // only holds the callback weakly.
        val destroyableCallback: DestroyableCallback = if (context is LifecycleOwner) {
            LifecycleAwareCallback(callbackId, callback).apply {
                (context as LifecycleOwner).lifecycle.addObserver(this)
            }
        } else {
            WeakRefCallback(callbackId, callback)
        }
        mapCallbacks[callbackId] = destroyableCallback
        this.callbackId = callbackId
        return this
    }

    /**
     * Each option is written under the key that the matching extension getter reads.
     */
    fun start() {
        val bundle = Bundle().apply {
            putCharSequence(EXTRA_TITLE, title)
            putBoolean(EXTRA_AUTO_LOCATE, autoLocate)
            putDouble(EXTRA_LOCATION_LATITUDE, latitude)
            putDouble(EXTRA_LOCATION_LONGITUDE, longitude)
            putBoolean(EXTRA_SHOW_CONFIRM_BUTTON, showConfirmButton)
            putBoolean(EXTRA_SHOW_SEARCH_FOR_GOOGLE_MAP, showSearchForGoogleMap)
            putString(EXTRA_CALLBACK_ID, callbackId)
        }
        val builder = UrlRouter.makeBuilder(context, ROUTER_TARGET_TUYA_MAP_ACTIVITY, bundle)
        UrlRouter.execute(builder)
    }

    interface DestroyableCallback : Callback {

        fun onDestroy()

    }

    /**
     * Holds the delegate strongly until the owner's lifecycle is destroyed. Being an inner class,
     * it also references this starter and, through it, the context.
     */
    inner class LifecycleAwareCallback(
        private val callbackId: String,
        var delegate: Callback?
    ) :
        DestroyableCallback, LifecycleObserver {

        override fun onLocationConfirm(result: TuyaMapResult) {
            delegate?.onLocationConfirm(result)
        }

        /**
         * The lifecycle calls this on ON_DESTROY, and setCallback calls it directly when the
         * callback is replaced.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroy() {
            this.delegate = null
            mapCallbacks.remove(callbackId)
        }

    }

    /**
     * Does not keep the delegate alive, and cleans up its own entry the first time a result
     * arrives after the delegate has been collected.
     */
    inner class WeakRefCallback(private val callbackId: String, delegate: Callback) :
        DestroyableCallback {

        private val weakReference = WeakReference(delegate)

        override fun onLocationConfirm(result: TuyaMapResult) {
            // When the referent is gone, the elvis branch removes this callback's entry instead of
            // delivering.
            weakReference.get()?.onLocationConfirm(result)
                ?: mapCallbacks.remove(callbackId)
        }

        override fun onDestroy() {
            weakReference.clear()
            mapCallbacks.remove(callbackId)
        }

    }

    interface Callback {

        fun onLocationConfirm(result: TuyaMapResult)

    }

}
