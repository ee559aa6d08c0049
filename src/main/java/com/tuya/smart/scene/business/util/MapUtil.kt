/*
 * Looks up location, scene and map services through MicroContext and wraps them in small helpers.
 * These helpers read the current position, decide whether geofencing is offered, clear geofences,
 * and check that location permissions and the GPS provider allow geofencing. The two map flags are
 * fixed when the object is first used. The location and scene services are resolved on their first
 * call.
 */
package com.tuya.smart.scene.business.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.tuya.smart.api.MicroContext
import com.tuya.smart.map.AbsAmapService
import com.tuya.smart.map.AbsGoogleMapService
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.business.R
import com.tuyasmart.stencil.location.LocationService

object MapUtil {
    private val locationService: LocationService? by lazy {
        MicroContext.findServiceByInterface<LocationService>(LocationService::class.java.name)
    }
    private val sceneService: ISceneService by lazy {
        MicroContext.findServiceByInterface<ISceneService>(ISceneService::class.java.name)
    }
    private val aMapService: AbsAmapService? by lazy {
        MicroContext.findServiceByInterface<AbsAmapService>(AbsAmapService::class.java.name)
    }
    private val googleMapService: AbsGoogleMapService? by lazy {
        MicroContext.findServiceByInterface<AbsGoogleMapService>(AbsGoogleMapService::class.java.name)
    }
    /**
     * Reading googleMapService here forces its lazy lookup during object initialization. The flag
     * therefore reflects availability at the first use of MapUtil and never changes afterwards;
     * the same holds for hasAMap below.
     */
    private val hasGoogleMap: Boolean = googleMapService != null
    private val hasAMap: Boolean = aMapService != null

    fun getHasAMap(): Boolean {
        return hasAMap
    }

    fun getHasGoogleMap(): Boolean {
        return hasGoogleMap
    }

    /**
     * Coordinates are handed back as strings through toString. If no location service is
     * registered, the listener is never invoked.
     */
    fun getLocation(locationListener: (lat: String, lng: String) -> Unit) {
        locationService?.getLocationImmediate { lat, lng ->
            locationListener.invoke(lat.toString(), lng.toString())
        }
    }

    /**
     * Both the account check and the boolean resource must be true. Because && short-circuits, the
     * resource is only read for foreign accounts.
     */
    fun isSupportGeofence(context: Context): Boolean {
        return ConfigUtil.isForeignAccount()
                && context.resources.getBoolean(R.bool.is_geofence_support)
    }

    fun removeAllGeofence() = sceneService.extService().removeAllGeofence()

    fun checkGeofencingPermission(context: Context): Boolean {
        val appContext = context.applicationContext

        // Below Android 6 there are no runtime permissions, so the check passes without querying
        // the provider or any permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val manager: LocationManager =
            appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider must be enabled in both later branches for the result to be true.
        val networkProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isFineLocationAllow = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isCoarseLocationAllow = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Before Android 10 there is no separate background permission, so fine, coarse and GPS
        // are enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return networkProvider && isCoarseLocationAllow && isFineLocationAllow
        }

        val isBackgroundLocationAllow = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        return networkProvider && isCoarseLocationAllow && isFineLocationAllow && isBackgroundLocationAllow
    }
}
