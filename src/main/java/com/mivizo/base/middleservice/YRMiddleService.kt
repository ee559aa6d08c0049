package com.mivizo.base.middleservice

/**
 * A module's service on the bus. The module registers its class under a key in registerSelf;
 * [YRMiddleServiceManager] then creates one instance of it, calls configurationInitialization
 * once, and routes every call on "yrcx://key/..." to request, requestAsync or listening. The
 * protocol map names the call: [PROTOCOL_URL], [FUNCTION_NAME] and, for
 * "yrcx://key/function/sub", [SUB_FUNCTION_NAME].
 */
abstract class YRMiddleService : YRMiddleServiceBase() {

    companion object {
        const val PROTOCOL_URL = "YRMiddleServiceProtocolURLName"
        const val FUNCTION_NAME = "YRMiddleServiceFunctionName"
        const val SUB_FUNCTION_NAME = "YRMiddleServiceSubFunctionName"

        @JvmStatic
        fun <T : Any> okResponse(data: T?): YRMiddleServiceResponse<T> {
            return YRMiddleServiceResponse(YRMiddleServiceResponse.CODE_OK, null, data)
        }

        @JvmStatic
        fun errorNoFunctionResponse(): YRMiddleServiceResponse<Nothing> {
            return YRMiddleServiceResponse(YRMiddleServiceResponse.CODE_NO_FUNCTION, "no such function", null)
        }

        @JvmStatic
        fun errorParametersResponse(msg: String?): YRMiddleServiceResponse<Nothing> {
            return YRMiddleServiceResponse(YRMiddleServiceResponse.CODE_PARAMETERS_ERROR, msg, null)
        }
    }
}
