package com.mivizo.base.middleservice

/**
 * Matches the function a bus call names against the one a service handles.
 */
object YRMiddleServiceUtil {

    /**
     * True when the call's function is [functionName], e.g. "decode_content" for
     * "yrcx://yrsecurityservice/decode_content".
     */
    @JvmStatic
    fun checkServiceFunctionNameAssignable(functionName: String?, protocol: Map<*, *>?): Boolean {
        val name = protocol?.get(YRMiddleService.FUNCTION_NAME)?.toString() ?: return false
        return name == functionName
    }

    /**
     * True when the call's function and sub-function together are [functionName], e.g.
     * "scanresult/add" for "yrcx://yrbluetooth/scanresult/add".
     */
    @JvmStatic
    fun checkServiceAllFunctionNameAssignable(functionName: String?, protocol: Map<*, *>?): Boolean {
        val name = protocol?.get(YRMiddleService.FUNCTION_NAME)?.toString() ?: return false
        val subName = protocol[YRMiddleService.SUB_FUNCTION_NAME]?.toString()
        val fullName = if (subName.isNullOrEmpty()) name else "$name/$subName"
        return fullName == functionName
    }
}
