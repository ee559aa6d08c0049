/*
 * Exposes the event tracker as a middle service, choosing its function by the function-name entry
 * in the protocol map. "init" passes an optional baseUrl to TrackManager and reports whether one
 * was given. "puttrack" exists only on the async path: it queues an event and reports success on
 * the main thread without waiting for the write. Unknown functions get the no-function error
 * response.
 */
package com.braderix.yreventtrack

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.dylanc.longan.mainThread

class YREventTrack : YRMiddleService() {
    override fun request(
            protocol: MutableMap<String, String>?,
            params: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {
        if (YREVENTTRACK_FC_INIT == protocol?.get("YRMiddleServiceFunctionName")) {
            val baseUrl = params?.get("baseUrl") as? String
            TrackManager.setBaseUrl(baseUrl)
            // True only when a String baseUrl was supplied, though the timer restarts either way.
            return okResponse(baseUrl != null)
        }
        return errorNoFunctionResponse()
    }

    override fun requestAsync(
            protocol: MutableMap<String, String>?,
            params: MutableMap<String, Any>?,
            listener: YRMiddleServiceListener?
    ) {
        if (YREVENTTRACK_FC_PUTTRACK == protocol?.get("YRMiddleServiceFunctionName")) {
            // A missing or non-Int type throws IllegalArgumentException to the caller, and no
            // event is stored.
            val type = requireNotNull(params?.get("type") as? Int)
            // A missing uuid becomes an empty string here, so this path never passes null.
            val uuid = params?.get("uuid") as? String ?: ""
            val ext = params?.get("ext") as? String
            TrackManager.insertTrack(type, uuid, ext)
            mainThread { listener?.onCall(okResponse(true)) }
        } else if (YREVENTTRACK_FC_INIT == protocol?.get("YRMiddleServiceFunctionName")) {
            val baseUrl = params?.get("baseUrl") as? String
            TrackManager.setBaseUrl(baseUrl)
            mainThread { listener?.onCall(okResponse(baseUrl != null)) }
        } else {
            mainThread { listener?.onCall(errorNoFunctionResponse()) }
        }
    }

    override fun listening(
            protocol: MutableMap<String, String>?,
            data: Any?,
            params: MutableMap<String, Any>?,
            listener: YRMiddleServiceListener?
    ) {
        // No listening functions exist, so each listener gets the no-function error at once on the
        // caller's thread.
        listener?.onCall(errorNoFunctionResponse())
    }

    /**
     * Registers this class's name with the manager under the service name and protocol label.
     */
    override fun registerSelf(application: Application) {
        YRMiddleServiceManager.registerServiceClass(
                YREVENTTRACK_NAME,
                YREventTrack::class.java.name,
                YREVENTTRACK_PROTOCOL
        )
    }

    companion object {
        private const val YREVENTTRACK_NAME = "yreventtrack"
        private const val YREVENTTRACK_FC_INIT = "init"
        private const val YREVENTTRACK_FC_PUTTRACK = "puttrack"
        private const val YREVENTTRACK_PROTOCOL = "埋点工具"
    }
}
