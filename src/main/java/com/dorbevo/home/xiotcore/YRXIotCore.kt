/*
 * Exposes IoT actions as a middle service. registerSelf records this class under a service name.
 * Calls then arrive through requestAsync and listening, which match the function name in the
 * protocol map and hand the work to IotMiddleServiceProcessor. An unmatched name gets an error
 * response through the listener, and the synchronous request path returns null.
 */
package com.dorbevo.home.xiotcore

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.dorbevo.home.xiotcore.middleservice.IotMiddleServiceProcessor

class YRXIotCore: YRMiddleService() {
    override fun registerSelf(application: Application) {
        YRMiddleServiceManager.registerServiceClass("yrxiotcore", YRXIotCore::class.java.name, "XIotCore服务组件")
    }

    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Only click_event is served here; it opens the page for the uuid in parameters, and every
        // reply, success or error, goes to the listener, which may be null, in which case it is
        // dropped.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("click_event", protocol)) {
            IotMiddleServiceProcessor.openPage(parameters) {
                listener?.onCall(it)
            }
        } else {
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?) {
        // switch_event is the only function that listening serves; other names get the no-function
        // error.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("switch_event", protocol)) {
            // A missing or non-LifecycleOwner lifeCycle ends with a parameters error and no
            // command, because setOnOff passes the owner on to the MQTT command listener.
            if (lifeCycle == null || lifeCycle !is LifecycleOwner) {
                listener?.onCall(errorParametersResponse(""))
                return
            }
            IotMiddleServiceProcessor.setOnOff(lifeCycle, parameters) {
                listener?.onCall(it)
            }
        } else {
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    /**
     * There is no synchronous function, so every protocol gets null.
     */
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any?>?): YRMiddleServiceResponse<*>? {
        return null
    }
}
