/*
 * Keeps two flags in the MMKV store with ID "test", and points the API base URL and the SDK at the
 * test or formal environment according to isTest.
 */
package com.dorbevo.home.util

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dorbevo.network.base.core.APIConfig
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK

object TestManager : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("test")

    var isTest by mmkvBool()
    var isOpenDokit by mmkvBool()

    /**
     * isTest is read only here, so changing it has no effect until this runs again.
     */
    fun applyServerConfig() {
        if (isTest) {
            APIConfig.apiBaseUrl = "https://test.service.example/v2/"
            YRCXSDK.setEnvironment("test")
        } else {
            APIConfig.apiBaseUrl = "https://service.example/v2/"
            YRCXSDK.setEnvironment("formal")
        }
        // The "dorbevo.server" setting, where given, names the server in place of both.
        System.getProperty("dorbevo.server")?.let { APIConfig.apiBaseUrl = it }
        // Copied last so it also follows the system-property override.
        APIConfig.BRAIN_BASE_URL = APIConfig.apiBaseUrl
    }
}
