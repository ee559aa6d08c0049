/*
 * Declares a middle service whose only action is registering its class name with
 * YRMiddleServiceManager. It registers under the key "yrxiconfignetwork" with a display
 * description. `request` returns null, and the async and listening calls have empty bodies.
 */
package com.mivizo.xconfignet

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse

class YRXConfigNet : YRMiddleService() {

    override fun registerSelf(application: Application) {
        // Only the class name is handed over, not this instance.
        YRMiddleServiceManager.registerServiceClass(
            "yrxiconfignetwork",
            YRXConfigNet::class.java.name,
            "配网服务组件"
        )
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*>? {
        return null
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

    }

}
