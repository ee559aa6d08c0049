/*
 * Collects the checks and conversions used while pairing a device to Wi-Fi. SSID prefix tests pick
 * a pairing mode, and character, length and 5G checks apply to the chosen network and password. A
 * per-user SSID-to-password store is kept as "uid_ssid_password" strings in
 * CfgnwConfigureManager.ssidAndPasswordList, and it is skipped whenever obtainUid is null or
 * empty. Model converters and response parsers map data into the module's own beans. The QR text
 * builders start with an "L:" header holding the sizes of the password, SSID and payload.
 */
package com.mivizo.xconfignet.utils

import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.lib.yriotcore.bean.IotBleCmdWifiInfoModel
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.P2PConnectionInfo
import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import com.mivizo.xconfignet.widget.WifiScanResult
import com.dylanc.longan.application
import com.dylanc.longan.startForActivity
import java.util.Locale

/**
 * CfgnwHelper 配网帮助类
 */
object CfgnwHelper {

    /**
     * 检查预配网数据参数
     * @param ssid p2p ssid name
     * @param bleName ble name
     * @return boolean true:满足预配网参数；false:未满足预配网参数
     */
    fun checkNetSpotFutureCode(ssid: String?, bleName: String? = ""): Boolean {
        if (ssid == null || ssid.isEmpty()) {
            return false
        }
        // Lowercasing with Locale.ROOT keeps matching independent of the device language, so
        // "Victure_01" becomes "victure_01" and matches; the prefix constants must stay lowercase
        // for this to work.
        val lowerSsid = ssid.lowercase(Locale.ROOT)
        val notNetSpot = lowerSsid.startsWith(AP_FUTURE_CODE_PREFIX_VICTURE).not()
                && lowerSsid.startsWith(AP_FUTURE_CODE_PREFIX_YR).not()
                && lowerSsid.startsWith(AP_FUTURE_CODE_PREFIX_TECKIN).not()
                && lowerSsid.startsWith(AP_FUTURE_CODE_PREFIX_FOKOOS).not()
        // True when the SSID starts with any of the four prefixes; null or empty SSIDs were
        // already rejected with false.
        return !notNetSpot
    }

    /**
     * 检查Smart配网方式
     * @param apInfo p2p ssid name
     * @return boolean true:SmartAp；false:非SmartAp
     */
    fun checkSmartApFutureCode(apInfo: String?): Boolean {
        if (apInfo == null || apInfo.isEmpty()) {
            return false
        }
        val lowerSsid = apInfo.lowercase(Locale.ROOT)
        // Example: "SmartLife-1A2B" lowercases to "smartlife-1a2b" and returns true, while
        // "MySmartLife" returns false because only the start is checked.
        return lowerSsid.startsWith(AP_FUTURE_CODE_PREFIX_SMART_LIFE)
    }

    /**
     * 判断locationService 是否可用
     * @return boolean true:可用；false:不可用
     */
    fun checkLocationEnable(): Boolean {
        return try {
            // Below API 23, and on any exception, location is reported as enabled. So only API 23+
            // can return false, and only when the manager is missing or the GPS provider is off.
            if (Build.VERSION.SDK_INT >= 23) {
                val locationManager: LocationManager? = ContextCompat.getSystemService(application, LocationManager::class.java)
                return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } else {
                true
            }
        } catch (ex: Exception) {
            true
        }
    }

    /**
     * 检查wifi 列表中有效字符
     * @param wifiName wifi名称
     * @return boolean true:合法；false:非法
     */
    fun checkCharactersValid(wifiName: String?): Boolean {
        var isInvalid = false
        // Null or empty input returns false here, the same result as a name that contains an
        // out-of-range character.
        if (wifiName == null || wifiName.isEmpty()) return isInvalid
        for (c in wifiName.toCharArray()) {
            // Accepted characters are printable ASCII, 32 (space) through 126 (~). A tab (9) or
            // "é" (233) makes the name invalid.
            if (c.code < 32 || c.code > 126) {
                isInvalid = true
                break
            }
        }
        return !isInvalid
    }

    /**
     * 检查密码有效性
     * @param wifiPwd 密码参数
     * @return boolean true:合法；false:非法
     */
    fun checkPasswordValid(wifiPwd: String?): Boolean {
        // Null and empty passwords pass. Any other password must be at most 64 characters of
        // printable ASCII, so a 65-character password fails.
        return wifiPwd?.let {
            it.isEmpty() || (it.length <= PASSWORD_MAX_LENGTH && checkCharactersValid(wifiPwd))
        } ?: true
    }

    /**
     * 检查密码超限
     * @param wifiPwd 密码参数
     * @return boolean true:超限；false:没有超限
     */
    fun checkPasswordOverRange(wifiPwd: String?): Boolean {
        return wifiPwd?.let {
            it.length > PASSWORD_MAX_LENGTH
        } ?: false
    }

    /**
     * 检查productId 有效性
     * @param productId product Id的值
     * @return boolean true:合法；false:非法
     */
    fun checkProductIdValid(productId: String): Boolean {
        val allProductIds = getAllProductId()
        // A failed product-id query yields null, which counts as invalid rather than unknown.
        return allProductIds?.contains(productId) ?: false
    }


    /**
     * 判断当前wifi的 ssid是否是5G 的，如果不是5G的就无法做配网操作
     * @param currentSSID 被选择的ssid
     * @return boolean true:5G网络；false:非5G网络
     */
    fun isNetworkOf5G(currentSSID: String?): Boolean {
        YRLog.d("-->> CfgnwHelper isNetworkOf5G ssid=$currentSSID")
        if (currentSSID == null || currentSSID.isEmpty()) {
            return false
        }
        // Quick reject: an SSID with neither "_5" nor "_5g" anywhere in its lowercase form is
        // reported as not 5G.
        val lowerCaseSsid = currentSSID.lowercase(Locale.getDefault())
        if (!(lowerCaseSsid.contains(WIFI_FUTURE_CODE_5) || lowerCaseSsid.contains(WIFI_FUTURE_CODE_5G))) {
            return false
        }
        try {
            val ssid = currentSSID.lowercase(Locale.getDefault())
            // "_5g" is tested before "_5" because every "_5g" name also contains "_5". The tail
            // from the last "_5g" must equal "_5g": "Home_5G" gives "_5g" and returns true, while
            // "Home_5G_ext" gives "_5g_ext" and returns false.
            if (ssid.contains(WIFI_FUTURE_CODE_5G)) {
                val subFormat = ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5G), ssid.length)
                val format = ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5G), currentSSID.length)
                YRLog.d("-->> CfgnwHelper isNetworkOf5G 5G ssid=$ssid subFormat=$subFormat is5G=${format.equals(WIFI_FUTURE_CODE_5G, true)}")
                return if (ssid.lastIndexOf(WIFI_FUTURE_CODE_5G) >= 0 && ssid.lastIndexOf(WIFI_FUTURE_CODE_5G) < ssid.length) {
                    ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5G), currentSSID.length).equals(WIFI_FUTURE_CODE_5G, true)
                } else false
            } else if (ssid.contains(WIFI_FUTURE_CODE_5)) {
                val subFormat = ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5), ssid.length)
                val format = ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5), ssid.length)
                YRLog.d("-->> CfgnwHelper isNetworkOf5G 5 ssid=$ssid subFormat1=$subFormat is5G=${format.equals(WIFI_FUTURE_CODE_5, true)}")
                return if (ssid.lastIndexOf(WIFI_FUTURE_CODE_5) >= 0 && ssid.lastIndexOf(WIFI_FUTURE_CODE_5) < ssid.length) {
                    ssid.substring(ssid.lastIndexOf(WIFI_FUTURE_CODE_5), currentSSID.length).equals(WIFI_FUTURE_CODE_5, true)
                } else false
            }
        } catch (ex: Exception) {
            // Any exception in the substring checks is printed, and the method falls through to
            // false.
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 保存当前ssid对应的密码，已存在则覆盖
     * @param ssid 被选择的ssid
     * @param password 被选择的SSID-密码
     */
    fun updateSsidAndPassword(ssid: String, password: String) {
        if (!CfgnwConfigureManager.obtainUid().isNullOrEmpty() && ssid.isNotEmpty()) {
            var isFind = false
            // Entries have the form "uid_ssid_password". Any entry starting with "uid_ssid_" is
            // rewritten with the new password instead of a second entry being added.
            val ssidAndPasswordList = CfgnwConfigureManager.ssidAndPasswordList?.map { s ->
                if (s.startsWith(CfgnwConfigureManager.obtainUid() + "_" + ssid + "_")) {
                    isFind = true
                    "${CfgnwConfigureManager.obtainUid()}_${ssid}_${password}"
                } else s
            }
            val mList = (ssidAndPasswordList ?: emptyList()).toMutableList()
            // If no entry matched, a new one is appended; converting to a Set drops exact
            // duplicates before the write.
            if (!isFind) {
                mList.add("${CfgnwConfigureManager.obtainUid()}_${ssid}_${password}")
            }
            // map returns a new list, so the change only takes effect through this reassignment of
            // the property.
            CfgnwConfigureManager.ssidAndPasswordList = mList.toSet()
        }
    }

    /**
     * 以防万一根据ssid 查询密码
     * @param ssid 被选择的ssid
     * @return String 以前输入的密码
     */
    fun getSsidAndPassword(ssid: String) : String {
        var password = ""
        if (!CfgnwConfigureManager.obtainUid().isNullOrEmpty() && ssid.isNotEmpty()) {
            val findSsid = ssid.let {
                "${CfgnwConfigureManager.obtainUid()}_${it}"
            }
            // Example: uid "7" and ssid "Home" search for the first entry starting with "7_Home_",
            // so "7_Home_abc123" yields "abc123". If nothing matches, or the uid or ssid is empty,
            // the result is the empty string.
            CfgnwConfigureManager.ssidAndPasswordList?.find {
                it.startsWith("${findSsid}_")
            }?.let { result->
                password = result.removePrefix("${findSsid}_")
            }
        }
        return password
    }

    /**
     * 查询所有productId
     * @return List<String>? 查询失败返回 null
     */
    fun getAllProductId() : List<String>? {
        return try {
            // The query goes through the middle-service router with an empty parameter map. Only
            // response code 1000 counts as success, and the payload is cast rather than converted,
            // so anything other than a List yields null.
            val response = YRMiddleServiceManager.request("yrcx://yrxtuya/queryallproductid", mapOf())
            if (response?.code == 1000) {
                response.responsed as? List<String>
            } else null
        } catch (e : Exception) {
            null
        }
    }

    /**
     * 执行 launchLocationSettings
     * @return Boolean
     */
    fun launchLocationSettings(): Boolean {
        return try {
            // Returns false only when starting the settings screen throws; true does not mean the
            // user turned location on.
            startForActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            true
        } catch (ie: java.lang.Exception) {
            false
        }
    }

    /**
     * 转换 IotBleCmdWifiInfoModel -> WifiScanResult
     * @param wifiInfoModel IotBleCmdWifiInfoModel
     * @return WifiScanResult
     */
    fun convertWifiScanResult(wifiInfoModel: IotBleCmdWifiInfoModel): WifiScanResult? {
        // A null ssid makes the comparison null != false, which is true, so both null and empty
        // SSIDs return null.
        if (wifiInfoModel.ssid?.isEmpty() != false) return null
        return WifiScanResult().apply {
            wifiInfoModel.ssid?.let {
                SSID = String(it)
                // Each converted result is marked with 2400, and that same value is then passed to
                // addFrequency.
                frequency = 2400
            }
            addFrequency(frequency)
        }
    }

    /**
     * 转换BindDevice -> P2PConnectionInfo
     * @param bindDevice BindDevice
     * @return P2PConnectionInfo
     */
    fun convertP2PConnectionInfo(bindDevice: BindDevice?): P2PConnectionInfo {
        val p2PConnectionInfo = P2PConnectionInfo()
        // A null device gives a default P2PConnectionInfo rather than null, so callers cannot
        // detect a missing device by nullness.
        if (bindDevice == null) return p2PConnectionInfo
        p2PConnectionInfo.deviceId = bindDevice.uuid
        p2PConnectionInfo.parentDeviceId = bindDevice.puuid
        p2PConnectionInfo.model = bindDevice.type
        // The uid comes from CfgnwConfigureManager, not from the device record.
        p2PConnectionInfo.uid = CfgnwConfigureManager.obtainUid()
        p2PConnectionInfo.hbDomain = bindDevice.hb_domain
        p2PConnectionInfo.hbServer = bindDevice.hb_server
        p2PConnectionInfo.hbPort = bindDevice.hb_port
        p2PConnectionInfo.secret = bindDevice.secret
        // Only the value 1 counts as online; 0 or any other code gives false.
        p2PConnectionInfo.online = bindDevice.online == 1
        return p2PConnectionInfo
    }

    /**
     * 解析cmd code
     * @param response response
     * @return String cmd code
     */
    fun parseCmdCode(response: Map<String, Any>?): String = DataFormatUtil.parseParamAsString(response, "cmd_code")

    /**
     * 解析cmd 状态
     * @param response response
     * @return Int 状态
     */
    fun parseCmdStatus(response: Map<String, Any>?): Int = DataFormatUtil.parseParamAsDouble(response, "status").toInt()
}

/**
 * Shared limit for checkPasswordValid and checkPasswordOverRange: 64 characters are allowed, and
 * 65 count as over range.
 */
const val PASSWORD_MAX_LENGTH = 64

/**
 * 5G+WiFi 当前 wifi是 5G 网络的，不允许配网进行
 */
const val WIFI_FUTURE_CODE_5 = "_5" // not contains
const val WIFI_FUTURE_CODE_5G = "_5g" // not contains

/**
 * 预配网数据
 * p2p 名字特征，预配网单独处理
 */
const val AP_FUTURE_CODE_PREFIX_VICTURE = "victure_" // netspot config
const val AP_FUTURE_CODE_PREFIX_YR = "securitycam_" // netspot config
const val AP_FUTURE_CODE_PREFIX_TECKIN = "teckin_" // netspot config
const val AP_FUTURE_CODE_PREFIX_FOKOOS = "fokoos_" // netspot config

const val AP_FUTURE_CODE_PREFIX_SMART_LIFE = "smartlife" // smartlife config

/**
 * Wi-Fi pairing text that a camera reads from the QR code on the phone's screen:
 * "L:<password bytes>;<ssid bytes>;<payload bytes>;" then
 * "WIFI:U:<uid>;Z:<time zone>;R:<REGION>;T:WPA;P:"<password>";S:<ssid>;", byte lengths in UTF-8.
 */
fun wifiEncodeStringOf(ssid: String, pwd: String, region: String): String {
    // The region is uppercased with Locale.ROOT, so "us" becomes "US". The uid and time zone are
    // read from CfgnwConfigureManager at call time.
    val payload = String.format(
        "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;",
        CfgnwConfigureManager.obtainUid(),
        CfgnwConfigureManager.obtainCurrentTimeZone(),
        region.uppercase(Locale.ROOT),
        pwd,
        ssid
    )
    // The length header is computed from the finished payload, so the payload must be built first.
    // Example: pwd "12345678" and ssid "Home" (one byte per character in UTF-8) start the text
    // with "L:8;4;", followed by the payload size.
    return wifiEncodeLengthOf(ssid, pwd, payload) + payload
}

/**
 * Same as wifiEncodeStringOf, with the IoT device's register code added as "C:<code>;".
 */
fun wifiEncodeStringOfIot(ssid: String, pwd: String, region: String, registerCode: String): String {
    // Identical to the plain payload except for the trailing "C:<registerCode>;" field, which the
    // length header then also counts.
    val payload = String.format(
        "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;C:%s;",
        CfgnwConfigureManager.obtainUid(),
        CfgnwConfigureManager.obtainCurrentTimeZone(),
        region.uppercase(Locale.ROOT),
        pwd,
        ssid,
        registerCode
    )
    return wifiEncodeLengthOf(ssid, pwd, payload) + payload
}

private fun wifiEncodeLengthOf(ssid: String, pwd: String, payload: String): String =
    String.format(
        Locale.ENGLISH, "L:%d;%d;%d;",
        StringHelper.getStringByteSize(pwd, StringHelper.CharSet_UTF_8),
        StringHelper.getStringByteSize(ssid, StringHelper.CharSet_UTF_8),
        StringHelper.getStringByteSize(payload, StringHelper.CharSet_UTF_8)
    )
