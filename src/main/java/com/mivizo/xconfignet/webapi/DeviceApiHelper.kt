/*
 * Creates the device API service the first time this object is used; the !! makes that first use
 * throw if creation returned null.
 */
package com.mivizo.xconfignet.webapi

import com.mivizo.business.apisdk.ApiManager

object DeviceApiHelper {
    var deviceApi: IDeviceApi = ApiManager.createService(IDeviceApi::class.java)!!
}
