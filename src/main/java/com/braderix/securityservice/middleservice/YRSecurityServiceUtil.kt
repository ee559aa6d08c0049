/*
 * Reads single entries out of a middle-service parameter map, each getter passing a fixed key to
 * DataFormatUtil; four return strings, and getEncrypt returns the nested map under "encrypt".
 */
package com.braderix.securityservice.middleservice

import com.mivizo.base.utils.DataFormatUtil

object YRSecurityServiceUtil {

    fun getData(parameters: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "data")
    }

    fun getDest(parameters: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "dest")
    }

    fun getEncrypt(parameters: Map<String, Any>?): Map<String, Any> {
        return DataFormatUtil.parseParamAsMap(parameters, "encrypt")
    }

    fun getKey(parameters: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "key")
    }

    fun getSrc(parameters: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(parameters, "src")
    }
}
