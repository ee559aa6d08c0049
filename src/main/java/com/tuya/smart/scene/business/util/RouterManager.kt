/*
 * Opens other app screens through UrlRouter. Most launch methods build a UrlBuilder for a fixed
 * route name, fill a Bundle with the extras that target expects, and execute it. Some set a
 * request code so the caller can receive a result. Home-related values come from RelationUtil.
 * Three methods do not use the builder: launchApp fires a plain VIEW intent on the app's own
 * scheme, launchShoppingDevice hands a raw URL to the router, and launchGoogleComment uses the
 * comment manager only when remote config enables it.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tuya.smart.android.tangram.api.ConfigValueGetter
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlBuilder
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.google.comment.api.TuyaGoogleCommentManager
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.tuyatangramapi.TangramApiService
import java.util.Locale

object RouterManager {

    /**
     * Route names are resolved by UrlRouter. Changing one sends every launch method that uses it
     * to a different screen.
     */
    private const val LOCATION_SETTING_ROUTER = "map_location_setting"
    private const val FAMILY_UPDATE_MAP_ROUTER = "family_location_setting"
    private const val GEOFENCING_MAP_ROUTER = "map_geofence"
    private const val GEO_PERMISSION_ROUTER = "request_permission_activity"
    private const val SPEECH_VOICE_ROUTER = "speech"
    private const val LOGIN_ROUTER = "activity_login"
    private const val HOME_ROUTER = "home"
    private const val PERSON_INFO_ROUTER = "personal_info"
    private const val BIND_MOBILE_ROUTER = "completeInformation"
    private const val WEB_CONTENT_ROUTER = "tuyaweb"
    private const val IPC_ROUTER = "camera_mutli_panel"

    /**
     * The remote switch is read from the googleComment:config path. A missing service, a missing
     * path or a missing sceneSwitch key all yield false.
     */
    private fun isReport(): Boolean {
        val config: ConfigValueGetter? =
            MicroContext.findServiceByInterface<TangramApiService>(TangramApiService::class.java.name)?.path(
                "googleComment:config"
            )
        return config?.valueBoolean("sceneSwitch", false) ?: false
    }

    fun launchApp(context: Context) {
        val scheme =
            UrlRouter.getScheme().lowercase(Locale.getDefault())
        val uri = Uri.parse("$scheme://")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage(context.applicationInfo.packageName)
        }
        context.startActivity(intent)
    }

    fun launchBindMobile(context: Context) {
        val bundle = Bundle()
        bundle.putString("mobile", "")
        bundle.putInt("viewType", 7)
        val urlBuilder = UrlBuilder(context, BIND_MOBILE_ROUTER)
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchFamilyUpdateMap(context: Context, requestCode: Int) {
        val bundle = Bundle()
        // A null home name is sent as an empty string, and familyUpdate is always true from this
        // entry point.
        bundle.putString("familyName", RelationUtil.getHomeName() ?: "")
        bundle.putLong("homeId", RelationUtil.getRelationId_2())
        bundle.putBoolean("familyUpdate", true)
        val urlBuilder = UrlBuilder(context, FAMILY_UPDATE_MAP_ROUTER)
        urlBuilder.setRequestCode(requestCode)
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchGeoPermission(context: Context, requestCode: Int) {
        val urlBuilder = UrlBuilder(context, GEO_PERMISSION_ROUTER)
        urlBuilder.setRequestCode(requestCode)
        UrlRouter.execute(urlBuilder)
    }

    /**
     * @param extraInfo the pass-in param for map showing
     * if null, will get home center
     */
    fun launchGeofencingMap(context: Context, requestCode: Int, extraInfo: ConditionExtraInfo? = null) {
        val bundle = Bundle()
        // A center from extraInfo takes priority, with 0.0 used for a missing latitude or
        // longitude key, and the radius is sent only in this branch. Otherwise the home
        // coordinates are sent and no radius is put.
        if (extraInfo != null && extraInfo.center != null) {
            bundle.putDouble("lat", (extraInfo.center["latitude"] as Double?) ?: 0.0)
            bundle.putDouble("lng", (extraInfo.center["longitude"] as Double?) ?: 0.0)
            bundle.putInt("radius", extraInfo.radius)
        } else {
            bundle.putDouble("lat", RelationUtil.getHomeLat())
            bundle.putDouble("lng", RelationUtil.getHomeLon())
        }
        val urlBuilder = UrlBuilder(context, GEOFENCING_MAP_ROUTER)
        urlBuilder.setRequestCode(requestCode)
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchGoogleComment(context: Context) {
        // Nothing is launched unless the remote sceneSwitch value is true.
        if(isReport()) {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            TuyaGoogleCommentManager.getInstance().launchGoogleCommentGuide(context, bundle)
        }
    }

    fun launchIPC(context: Context) {
        // With a relation id of 0, the method returns without launching anything.
        if (RelationUtil.getRelationId_2() == 0L) {
            return
        }
        val bundle = Bundle()
        bundle.putLong("homeId", RelationUtil.getRelationId_2())
        val urlBuilder = UrlBuilder(context, IPC_ROUTER)
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchLocationMap(context: Context, requestCode: Int) {
        val urlBuilder = UrlBuilder(context, LOCATION_SETTING_ROUTER)
        urlBuilder.setRequestCode(requestCode)
        UrlRouter.execute(urlBuilder)
    }

    fun launchSceneTab(context: Context, tab: String = "ty_scene") {
        val bundle = Bundle()
        bundle.putString("tab", tab)
        val urlBuilder = UrlBuilder(context, HOME_ROUTER)
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchServiceShopping(context: Activity, url: String, requestCode: Int) {
        // Blank or whitespace-only URLs are ignored. The three query parameters are appended after
        // any existing query, so the appId resource, the default locale's language code and the
        // current home id are always added to the URL.
        if (url.isBlank()) {
            return
        }
        val newUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter("clientId", context.resources.getInteger(R.integer.appId).toString())
            .appendQueryParameter("lang", Locale.getDefault().language)
            .appendQueryParameter("homeId", RelationUtil.getRelationId_2().toString())
            .build()
            .toString()
        launchWebContent(context, newUrl, requestCode)
    }

    fun launchWebContent(context: Context, url: String, requestCode: Int? = null) {
        val bundle = Bundle()
        bundle.putString("Uri", url)
        val urlBuilder = UrlBuilder(context, WEB_CONTENT_ROUTER)
        // Without a request code the builder is executed with none set, giving a plain launch.
        requestCode?.let {
            urlBuilder.setRequestCode(it)
        }
        urlBuilder.putExtras(bundle)
        UrlRouter.execute(urlBuilder)
    }

    fun launchLogin(context: Context) {
        val urlBuilder = UrlBuilder(context, LOGIN_ROUTER)
        UrlRouter.execute(urlBuilder)
    }

    fun launchPersonInfo(context: Context) {
        val urlBuilder = UrlBuilder(context, PERSON_INFO_ROUTER)
        UrlRouter.execute(urlBuilder)
    }

    fun launchShoppingDevice(context: Context, shopUrl: String) {
        // The URL is passed unchanged, without the query parameters that launchServiceShopping
        // adds.
        UrlRouter.execute(context, shopUrl)
    }

    fun launchSpeech(context: Context) {
        val urlBuilder = UrlBuilder(context, SPEECH_VOICE_ROUTER)
        UrlRouter.execute(urlBuilder)
    }
}
