/*
 * Holds one shared IGeneralApi instance, built through ApiManager when the object is first
 * accessed.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

import com.mivizo.business.apisdk.ApiManager

object MessageApiHelper {
    private var api: IGeneralApi = ApiManager.createService(IGeneralApi::class.java)

    /**
     * Returns that same instance on every call.
     */
    fun getApi(): IGeneralApi {
        return api
    }
}
