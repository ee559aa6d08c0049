/*
 * Carries out the actions behind the platform bridge: picking one media file, launching the
 * device-adding or home screens, and reporting current time data. Each screen launch targets the
 * current top activity. The picker turns the selected media into a JSON list of paths before
 * handing a state string to the caller's callback. Add-device routing picks the Bluetooth Wi-Fi
 * setup screen for only one product type.
 */
package com.dorbevo.home.platformbridge

import android.content.Context
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.topActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity
import com.dorbevo.home.home.activity.HomeActivity
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceAddActivity
import com.dorbevo.home.util.GlideEngine
import java.util.Calendar
import java.util.TimeZone

object YRPlatformBridgeHelper {

    fun openPictureSelector(activity: Context, call: (state: String, data: Any?) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.getInstance())
            .setLanguage(-1)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    var paths: List<String>? = null
                    if (result != null) {
                        // Entries with a null or empty path are dropped. A path like
                        // /storage/emulated/0/DCIM/a.jpg becomes
                        // file:/storage/emulated/0/DCIM/a.jpg, and other forms pass through
                        // unchanged.
                        paths = result.filter { it.availablePath.isNullOrEmpty() == false }
                            .map {
                                if (it.availablePath.startsWith("/storage/emulated")) {
                                    "file:"+ it.availablePath
                                } else {
                                    it.availablePath
                                }
                            }
                    }
                    // A null result still reports success, carrying the JSON of an empty list.
                    paths = paths ?: emptyList()
                    call("success", JsonConvertUtil.convertToJson(paths))
                }

                override fun onCancel() {
                    // Cancel passes null data rather than an empty list.
                    call("cancel", null)
                }
            })
    }

    fun openAddDevicePage(parameters: Map<String, Any>?) {
        var shouldLaunchTuyaPage = false
        val product_type = DataFormatUtil.parseParamAsString(parameters, "product_type")
        // The comparison ignores case, so TUYA_SOCKET_V2 also matches. A missing product_type
        // leaves the flag false.
        if ("tuya_socket_v2".equals(product_type, true)) {
            shouldLaunchTuyaPage = true
        }
        if (shouldLaunchTuyaPage) {
            val deviceType = DataFormatUtil.parseParamAsInt(parameters, "device_type")
            val uuid = DataFormatUtil.parseParamAsString(parameters, "uuid")
            val address = DataFormatUtil.parseParamAsString(parameters, "address")
            val mac = DataFormatUtil.parseParamAsString(parameters, "mac")
            // Only this branch reads the device_type, uuid, address and mac parameters.
            InputWiFiPsdActivity.startForBlueDevice(
                topActivity,
                3,
                "add_default",
                deviceType,
                uuid,
                address,
                mac
            )
        } else {
            // Every other product type, including a missing one, lands here and ignores all
            // parameters.
            TuyaDeviceAddActivity.start(topActivity, "add_device")
        }
    }

    fun getTimeInfo(): Map<String, Any> {
        // ".00" is appended to the zone value, so a value of 8 becomes "8.00".
        val tzStr = "${CountryUtil.getCurrentTimeZone()}.00"
        val curTimeInMills = System.currentTimeMillis()

        val calendar = Calendar.getInstance()
        // Changing a Calendar's zone does not change its instant. utc_time therefore holds epoch
        // milliseconds just like time, read a moment later.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val curUtcTimeInMills = calendar.timeInMillis

        return mutableMapOf<String, Any>().apply {
            put("time_zone", tzStr)
            put("time", curTimeInMills)
            put("utc_time", curUtcTimeInMills)
        }
    }

    fun openHomePage() {
        HomeActivity.startHomeWithRefresh(topActivity, "TYPE_ADD_DEVICE")
    }

}
