package com.obtafen.yrbridge

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.YRLogConfigure
import com.mivizo.logger.YRLogManager
import com.mivizo.yruibusiness.utils.LoadingBuilder
import com.mivizo.yruibusiness.utils.LoadingDialogFactory
import com.dylanc.longan.TAG
import com.dorbevo.network.base.core.APIConfig
import com.dorbevo.network.base.core.SharedData
import com.dorbevo.network.util.EncryptHelper
import com.braderix.YRCXSDK
import com.braderix.securityservice.YRSecurityService

object YRInitHelper {





    /**
     *  iot平台配置 domain
     */
    private fun createIotBaseUrl(region: String?): String {
        // Values are nullable because region may be null, and the map is passed to the route as it
        // is.
        val map = mutableMapOf<String, String?>()
        // A null client version is sent as an empty string rather than left out.
        map["dev_mode"] = YRCXSDK.getClientVersion()?:""
        map["region"] = region
        YRLog.d("-->> debug 生成IotBaseUrl 参数 $map")
        val response =
            YRMiddleServiceManager.request("yrcx://yriotcore/obtain_iot_domain", map)
        // A null response passes null to parseString, and isNotEmpty is then checked on its
        // result.
        val url = DataFormatUtil.parseString(response?.responsed)
        YRLog.d(TAG, "YRInitHelper createIotBaseUrl=$url")
        return if (url.isNotEmpty()) "$url/v1/" else ""
    }

    /**
     * The list order is the registration order used by registerServices.
     */
    private fun getServiceClassNames(): MutableList<String> {
        val nameList: MutableList<String> = ArrayList()

        nameList.add("com.mivizo.base.YRCXBaseKit")
        nameList.add("com.dorbevo.home.YRDorbevoSDKService")
        nameList.add("com.dorbevo.home.YRDorbevoAppService")
        nameList.add("com.dorbevo.home.YRXTuyaService")
        nameList.add("com.mivizo.business.YRBusiness")
        nameList.add("com.mivizo.yruibusiness.YRUIBusiness")
        nameList.add("com.mivizo.quickui.YRWidget")
        nameList.add("com.braderix.yrxloading.YRXLoading")
        nameList.add("com.mivizo.yrpannelkit.YRPannelKit")
        nameList.add("com.braderix.yrrnbridge.YRRNBridge")
        nameList.add("com.mivizo.yrlink.YRSkills")
        nameList.add("com.mivizo.yrcloudkit.YRCloudKit")
        nameList.add("com.obtafen.yrmessagekit.YRMessageKit") //消息
        nameList.add("com.braderix.yreventtrack.YREventTrack")
        nameList.add("com.braderix.abtestkit.YRABTestKit") //abtest
        nameList.add("com.braderix.yrdokit.YRDokit")
        nameList.add("com.mivizo.lib.yriotcore.YRIotCore") // 云平台IotCore
        nameList.add("com.mivizo.bluetooth.YRBluetooth")
        nameList.add("com.dorbevo.home.xiotcore.YRXIotCore")
        nameList.add("com.dorbevo.home.tuya.YRTuya")
        nameList.add("com.braderix.mqtt.YRMQTT")
        nameList.add("com.braderix.yrplugkit.YRPlugKit")
        nameList.add("com.braderix.yrdevicesettingkit.YRDeviceSettingKit") //设置模块


        nameList.add("com.dorbevo.home.platformbridge.YRPlatformBridge")

        nameList.add("com.mivizo.xconfignet.YRXConfigNet")// 配网
        nameList.add("com.braderix.yrconfignet.YRConfigNet")// 云平台 配网
        nameList.add("com.braderix.yrnative.YRNative")
        nameList.add("com.obtafen.yrscancodeconfignet.YRScanCodeConfigNet")
        nameList.add("com.mivizo.yrapconfignet.YRApConfigNet")

        return nameList
    }

    private fun registerServices(app: Application) {
        val nameList = getServiceClassNames()

        // Failures are isolated per class: a missing class or a constructor exception is logged,
        // and the loop continues with the next name.
        for (className in nameList) {
            try {
                val iService = Class.forName(className)
                // Classes that do not implement YRMiddleService are skipped without any log.
                if (YRMiddleService::class.java.isAssignableFrom(iService)) {
                    // newInstance needs an accessible no-argument constructor, or it throws into
                    // the catch below.
                    val impl = iService.newInstance() as YRMiddleService
                    impl.registerSelf(app)
                    YRLog.d(
                        TAG,
                        "-->> ServiceInit--Service:${iService.toString()} "
                    )
                }
            } catch (ex: java.lang.Exception) {
                YRLog.d(TAG, "-->> ServiceInit Exception  $ex")
            }
        }


    }

    /**
     * Fills the map in three independent groups, each added only when all of its inputs are
     * non-empty, so the map can be empty and is still sent.
     */
    private fun updateApiSdkParam(
        appId: String?,
        apiSecret: String?,
        apiBaseUrl: String?,
        uid: String?,
        token: String?,
        webUrl: String?,
        s3Url: String?,
        region: String?
    ) {
        // The token is masked as "***" only when it has a value, and a null or empty token is
        // logged as it is.
        YRLog.d(
            "updateApiSdkParam",
            "-->> debug 设置参数appId=${appId},baseUrl = ${apiBaseUrl},uid = ${uid},token = ${if (token.isNullOrEmpty()) token else "***"},webUrl = ${webUrl},s3Url=${s3Url},region=${region}"
        )


        val targetParamMap: MutableMap<String, Any> = mutableMapOf()
        if (!appId.isNullOrEmpty() && !apiSecret.isNullOrEmpty() && !apiBaseUrl.isNullOrEmpty()) {
            targetParamMap["appid"] = appId!!
            targetParamMap["secret"] = apiSecret!!
            targetParamMap["baseurl"] = apiBaseUrl!!
        }
        // The authorization value joins uid and token with "@", for example uid "42" and token
        // "abc" give "42@abc".
        if (!uid.isNullOrEmpty() && !token.isNullOrEmpty()) {
            val headerParamMap: MutableMap<String, String> = mutableMapOf()
            headerParamMap["uid"] = uid!!
            headerParamMap["api-token"] = token!!


            targetParamMap["token_uid_paramters"] = headerParamMap
            targetParamMap["authorization"] = "${uid}@${token}"
        }
        // Region resolution and the IoT domain lookup happen only when both web and S3 URLs are
        // present, and both URLs get a trailing slash.
        if (!webUrl.isNullOrEmpty() && !s3Url.isNullOrEmpty()) {
            targetParamMap["web_baseurl"] = "$webUrl/"
            targetParamMap["s3_baseurl"] = "$s3Url/"


            var currentRegin: String? = region
            YRLog.d(
                "updateApiSdkParam",
                "-->> debug 设置Iot环境 传入region $region YRCXSDK serviceRegion ${YRCXSDK.getUserId()}"
            )
            // Fallback order is the given region, then YRCXSDK.getUserId() if it is non-empty,
            // then "us".
            if (currentRegin.isNullOrEmpty()) {
                if (YRCXSDK.getUserId().isNotEmpty()) {
                    currentRegin = YRCXSDK.getUserId()
                } else {
                    currentRegin = "us"
                }

            }

            YRLog.d(
                "updateApiSdkParam",
                "-->> debug 设置Iot环境 最终currentRegion $currentRegin"
            )
            // Only "test" and "formal" change the API region, and any other value leaves it as it
            // was. In "formal", "cn" in any letter case maps to "stag" and every other region to
            // "".
            if (YRCXSDK.getLanguage() == "test") {

                YRCXSDK.setApiRegion(currentRegin, "tst")
            } else if (YRCXSDK.getLanguage() == "formal") {
                if ("cn".equals(currentRegin, ignoreCase = true)) {
                    YRCXSDK.setApiRegion(currentRegin, "stag")
                } else {
                    YRCXSDK.setApiRegion(currentRegin, "")
                }
            }

            // currentRegin is non-empty here because the fallback above always assigns it.
            targetParamMap["region"] = currentRegin as String
            // This is a synchronous route request, and an unresolved domain stores "".
            targetParamMap["iot_core_baseurl"] = createIotBaseUrl(currentRegin)

        }


        YRLog.d("updateApiSdkParam", "-->> debug 设置到YRBusiness的参数 ${targetParamMap.keys}")
        YRMiddleServiceManager.request(
            "yrcx://yrbusiness/setparamters",
            targetParamMap
        )
    }


    /**
     * Initializes the SDK logger first, then sends one map of static settings to the same
     * setparamters route.
     */
    private fun configureBusinessParams(userAgent: String) {

        YRCXSDK.initLogger()

        val configParams: MutableMap<String, Any> = mutableMapOf()
        // Sent as whole seconds since the epoch, for example 1700000000123 ms becomes 1700000000.
        configParams["service_time"] = System.currentTimeMillis() / 1000

        val extensionHeaderParams: MutableMap<String, String> = mutableMapOf()
        extensionHeaderParams["User-Agent"] = userAgent

        configParams["extension_headers"] = extensionHeaderParams
        // These lists of path fragments are passed as they stand and grouped under global_url,
        // before_login_url and s3_url.
        configParams["global_url"] = listOf("global/time", "account/country", "account/baseurl", "user/account", "account/get-baseurl")
        configParams["before_login_url"] = listOf("global/time", "user/tuya", "account/country", "account/baseurl", "user/account", "account/get-baseurl", "login/login", "login/send", "register/send", "register/verify", "login/verify", "tuya/reset", "register/register", "user/account/region")
        configParams["s3_url"] = listOf(
            "photoget_presignurl",
            "photoput_presignurl",
            "app/logput_presignurl",
            "feedbackput_presignurl",
            "app/fetch/file_event",
            "fileget_presignurl",
            "app/fetch/doorbell/file_event",
            "fileinfo_fetch"
        )

        // Maps handler names to lists of response error codes kept as strings, and one handler can
        // own several codes.
        val errorCodeHandlerParams: MutableMap<String, List<String>> = mutableMapOf()
        errorCodeHandlerParams["update_server_time"] = listOf("1004")
        errorCodeHandlerParams["token_invalid"] = listOf("1006", "1059")
        errorCodeHandlerParams["login_elsewhere"] = listOf("1056")
        errorCodeHandlerParams["data_migrated"] = listOf("1909")

        errorCodeHandlerParams["iot_unauthorized"] = listOf("4010")

        configParams["responsed_error_code"] = errorCodeHandlerParams
        YRMiddleServiceManager.request(
            "yrcx://yrbusiness/setparamters",
            configParams
        )
    }

    /**
     * Reads the values at call time, so calling it again resends whatever SharedData and
     * EncryptHelper hold at that moment.
     */
    fun applySharedData() {
        updateApiSdkParam(
            EncryptHelper.getAppIdValue(),
            EncryptHelper.getApiSecretValue(),
            APIConfig.BRAIN_BASE_URL,
            SharedData.instance.uid,
            SharedData.instance.token,
            SharedData.instance.webUrl,
            SharedData.instance.s3Url,
            SharedData.instance.region
        )
    }

/**
 *  调用 ARouter 初始化及服务注册
 */
    fun initBridge(application: Application,userAgent: String) {
        YRLog.d("initBride", "yrcx---init()--")
        // ARouter must be initialized before registerServices, and both run before the
        // setparamters requests below.
        ARouter.init(application)
        registerServices(application)
        LoadingBuilder.setFactory(LoadingDialogFactory())
        ApiManager.initBaseUrl(APIConfig.BRAIN_BASE_URL)
        // Static settings go first, and applySharedData then sends the credential and URL map as a
        // separate request.
        configureBusinessParams(userAgent)
        applySharedData()
        initIotCore()


    }



    /**
     *  全局日志  初始化
     */
    fun initLogger(context: Context) {
        // The app's internal files directory serves as both the default and the active cache path.
        val cacheFolder = context.filesDir.absolutePath
        val logFolder: String = LogManger.getLogDir()
        val fileStoredPrefix = LogManger.getYrLogPrefix()

        // The debug flag comes from the BuildConfig of the com.mivizo.lib.yricore module and
        // drives both debug mode and console output.
        var isDebugEnable = com.mivizo.lib.yricore.BuildConfig.DEBUG
        val logConfigure = YRLogConfigure().apply {
            logTag = "YRLogger"
            debug = isDebugEnable
            consoleLogOpen = isDebugEnable
            open = false
            defCachePath = cacheFolder
            cachePath = cacheFolder
            logPath = logFolder
            namePrefix = fileStoredPrefix
            logModel = 0
            // 10 × 1024 × 1024 = 10,485,760 bytes.
            maxFileSize = 10L * 1024 * 1024 // 10M
            logLevel = 0
            key = ""
            maxAliveDays = 3
            cacheDays = 0
        }

        YRLogManager.applyConfigure(context, logConfigure)
        YRLog.d("YRLogManager", "YRLogManager.init() ok")
        // Old log files are deleted only after the new configuration has been applied.
        LogManger.deleteOldLogs()
    }

    /**
     *  全局安全服务 初始化
     */
    fun registerSecurityService(application:Application){
        // Registers YRSecurityService in the same way as registerServices, but outside its list,
        // and logs at warn level.
        try {
            val iService = YRSecurityService::class.java as Class<*>
            if (YRMiddleService::class.java.isAssignableFrom(iService)) {
                val impl = iService.newInstance() as YRMiddleService
                impl.registerSelf(application)
                YRLog.w(TAG, "-->> ServiceInit--Service:${YRSecurityService::class.java.toString()} ")
            }
        } catch (ex: java.lang.Exception) {
            YRLog.w(TAG, "-->> ServiceInit Exception  $ex")
        }
    }


    fun updateYRCXSDKData(
        userAccount:String?,
        userNickname :String?,
        userPassword :String?,
        userCountryCode :String?,
    headUrl :String?,

    ){
        YRLog.d("updateYRCXSDKData","-->> debug PlatformInitHelper updateYRCXSDKData userAccount ${userAccount} userNickname $userNickname  userCountryCode $userCountryCode")

        // Null or empty arguments are skipped, so any value the SDK already holds stays in place.
        if(!userAccount.isNullOrEmpty()) YRCXSDK.setUserAccount(userAccount)
        if(!userNickname.isNullOrEmpty()) YRCXSDK.setUserNickname(userNickname)
        if(!userCountryCode.isNullOrEmpty()) YRCXSDK.setUserCountryCode(userCountryCode)
    }

    private fun initIotCore() {
        // Turns on IotCoreManager debug output no matter what the build type is.
        IotCoreManager.setDebugEnabled(true)


    }




}
