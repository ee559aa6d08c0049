/*
 * Pulls single request settings out of a loosely typed parameter map using the keys from
 * YRBusinessConstant, with the parsing done by DataFormatUtil.
 */
package com.mivizo.business.apisdk.middleservice

import com.mivizo.base.utils.DataFormatUtil

object YRBusinessUtil {

    fun getRequestHeaders(params: Map<*, *>?): Map<String, String>? {
        // Each header value is turned into text with toString, so the number 1 becomes "1".
        // mapValues builds a new map, so the result is non-null even though the type allows null.
        return DataFormatUtil.parseParamAsMap(params, PARAMS_KEY_REQUEST_HEADER).mapValues { it.value.toString() }
    }

    fun getHostTag(params: Map<*, *>?): String {
        return DataFormatUtil.parseParamAsString(params, PARAMS_KEY_HOSTTAG)
    }

    fun getRequestParam(params: Map<*, *>?): Map<String, Any>? {
        return DataFormatUtil.parseParamAsMap(params, PARAMS_KEY_REQUEST_PARAM)
    }

    fun getVersion(params: Map<*, *>?): String {
        return DataFormatUtil.parseParamAsString(params, PARAMS_KEY_VERSION)
    }

    fun getSignType(params: Map<*, *>?): String {
        return DataFormatUtil.parseParamAsString(params, PARAMS_KEY_SIGN_TYPE)
    }

    fun getPath(params: Map<*, *>?): String {
        return DataFormatUtil.parseParamAsString(params, PARAMS_KEY_PATH)
    }
}
