/*
 * Routes middle-service calls to three functions, chosen by the "YRMiddleServiceFunctionName"
 * entry of the protocol map: listing the stored config pairs, reading one stored value, and
 * returning an Intent for the config screen. The synchronous request and requestAsync both go
 * through dealMiddleEvent. The async path builds the response on the caller's thread and only
 * delivers it on the main thread. registerSelf registers this class name under "yrabtestkit", and
 * configurationInitialization initialises remote config before fetching it. listening always
 * answers with the no-function error.
 */
package com.braderix.abtestkit

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import com.braderix.abtestkit.activity.ConfigActivity
import com.braderix.abtestkit.utils.FirebaseRemoteConfigUtils
import com.braderix.abtestkit.utils.MMKVUtils

class YRABTestKit : YRMiddleService() {

    private fun dealMiddleEvent(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // A null protocol map or a missing function name gives null, which falls through to the
        // else branch and its error response.
        return when (protocol?.get("YRMiddleServiceFunctionName")) {

            "configlist" -> {
                // Each entry is copied into a plain map holding only settingKey and settingValue,
                // so callers never receive SettingData objects.
                okResponse(MMKVUtils.getConfigList().map { hashMapOf("settingKey" to it.settingKey, "settingValue" to it.settingValue) })
            }

            "remotevalue" -> {
                // If parameters is null or has no "key", calling toString on null gives the string
                // "null", and that string is then used as the lookup key.
                val key = parameters?.get("key").toString()
                var map = hashMapOf<String, Any?>()
                map["value"] = MMKVUtils.getConfigValue(key)
                okResponse(map)
            }

            "showconfiglist" -> {
                val map = hashMapOf<String, Any?>()
                // The Intent is returned under "vc" and is not started here. Its context is
                // whatever activity topActivity reports at call time.
                map["vc"] = Intent(topActivity, ConfigActivity::class.java)
                okResponse(map)
            }
            else -> errorNoFunctionResponse()
        }
    }
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrabtestkit",
            YRABTestKit::class.java.name, "远程配置参数"
        )
    }

    override fun configurationInitialization() {
        super.configurationInitialization()
        FirebaseRemoteConfigUtils.initFRemoteConfig()
        FirebaseRemoteConfigUtils.fetchFRemoteConfig()
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val event = dealMiddleEvent(protocol, parameters)
        // Only the listener callback is posted to the main thread, because dealMiddleEvent has
        // already run on the calling thread.
        mainThread {
            listener?.onCall(event)
        }
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }

    override fun listening(
        protocol: Map<String, String>?, lifeCycle: Any?,
        parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?
    ) {
        listener?.onCall(errorNoFunctionResponse())
    }
}
