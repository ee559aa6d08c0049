package com.mivizo.base.middleservice

import com.mivizo.logger.YRLog
import java.util.concurrent.ConcurrentHashMap

/**
 * The bus every module talks through. A call names its target as "yrcx://key/function[/sub]" and
 * goes to the service registered under key, which gets the parts of the URL in its protocol map
 * (see [YRMiddleService]). Each service class is created once, on its first call.
 */
object YRMiddleServiceManager {

    private const val TAG = "YRMiddleServiceManager"
    private const val SCHEME = "yrcx://"

    private val serviceClassNames = ConcurrentHashMap<String, String>()
    private val services = ConcurrentHashMap<String, YRMiddleService>()

    /**
     * Registers [className] under [key]; a later registration under the same key replaces it.
     */
    @JvmStatic
    fun registerServiceClass(key: String, className: String, description: String?) {
        synchronized(services) {
            if (serviceClassNames.put(key, className) != className) {
                services.remove(key)
            }
        }
        YRLog.d(TAG, "registerServiceClass $key -> $className ($description)")
    }

    @JvmStatic
    fun request(url: String?, parameters: Map<String, Any?>?): YRMiddleServiceResponse<*> {
        val protocol = parseProtocol(url)
        val service = findService(serviceKey(url)) ?: return noServiceResponse(url)
        val response: YRMiddleServiceResponse<*>? = service.request(protocol, asParameters(parameters))
        return response ?: YRMiddleService.errorNoFunctionResponse()
    }

    @JvmStatic
    fun requestAsync(url: String?, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        val protocol = parseProtocol(url)
        val service = findService(serviceKey(url))
        if (service == null) {
            listener?.onCall(noServiceResponse(url))
            return
        }
        service.requestAsync(protocol, asParameters(parameters), listener)
    }

    /**
     * Subscribes [listener] to a service's events for as long as [lifeCycle] lives; the service
     * keeps the subscription.
     */
    @JvmStatic
    fun listening(url: String?, lifeCycle: Any?, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        val protocol = parseProtocol(url)
        val service = findService(serviceKey(url))
        if (service == null) {
            listener?.onCall(noServiceResponse(url))
            return
        }
        service.listening(protocol, lifeCycle, asParameters(parameters), listener)
    }

    /**
     * Splits "yrcx://key/function/sub" into the protocol map; everything after the function is
     * the sub-function, e.g. "yrcx://yrbusiness/network/get" gives function "network", sub "get".
     */
    private fun parseProtocol(url: String?): Map<String, String> {
        val protocol = HashMap<String, String>()
        protocol[YRMiddleService.PROTOCOL_URL] = url.orEmpty()
        val parts = url.orEmpty().removePrefix(SCHEME).split("/", limit = 3)
        protocol[YRMiddleService.FUNCTION_NAME] = parts.getOrElse(1) { "" }
        if (parts.size > 2 && parts[2].isNotEmpty()) {
            protocol[YRMiddleService.SUB_FUNCTION_NAME] = parts[2]
        }
        return protocol
    }

    private fun serviceKey(url: String?): String = url.orEmpty().removePrefix(SCHEME).substringBefore("/")

    private fun findService(key: String): YRMiddleService? {
        services[key]?.let { return it }
        synchronized(services) {
            services[key]?.let { return it }
            val className = serviceClassNames[key] ?: return null
            return try {
                val service = Class.forName(className).getDeclaredConstructor().newInstance() as YRMiddleService
                service.configurationInitialization()
                services[key] = service
                service
            } catch (e: Exception) {
                YRLog.e(TAG, "cannot create service $className for $key: $e")
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun asParameters(parameters: Map<String, Any?>?): Map<String, Any>? = parameters as Map<String, Any>?

    private fun noServiceResponse(url: String?): YRMiddleServiceResponse<Nothing> {
        YRLog.e(TAG, "no service registered for $url")
        return YRMiddleServiceResponse(YRMiddleServiceResponse.CODE_NO_SERVICE, "no service for $url", null)
    }
}
