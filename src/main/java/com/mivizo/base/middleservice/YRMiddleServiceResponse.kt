package com.mivizo.base.middleservice

/**
 * The answer of a bus call: [code] is [CODE_OK] on success, [errorMsg] says why a call failed and
 * [responsed] carries the service's data.
 */
class YRMiddleServiceResponse<out T>(
    val code: Int,
    val errorMsg: String?,
    val responsed: T?
) {
    override fun toString(): String {
        return "YRMiddleServiceResponse(code=$code, errorMsg=$errorMsg, responsed=$responsed)"
    }

    companion object {
        const val CODE_OK = 1000
        const val CODE_NO_FUNCTION = 1001
        const val CODE_PARAMETERS_ERROR = 1002
        const val CODE_NO_SERVICE = 1003
    }
}
