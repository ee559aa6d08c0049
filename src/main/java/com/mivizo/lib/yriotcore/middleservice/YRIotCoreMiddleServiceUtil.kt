package com.mivizo.lib.yriotcore.middleservice

import com.mivizo.base.utils.DataFormatUtil

/**
 * Each parser reads one named key from params; an absent key or null params give an empty
 * string.
 */
object YRIotCoreMiddleServiceUtil {

    /**
     * 解析mqtt客户端id
     */
    fun parseClientHandle(params: Map<*, *>?): String {

        return DataFormatUtil.parseParamAsString(params, "client_handle")

    }

    /**
     * 解析mqtt模式
     */
    fun parseDevMode(params: Map<*, *>?): String {

        return DataFormatUtil.parseParamAsString(params, "dev_mode")

    }

    /**
     * 解析地区
     */
    fun parseRegion(params: Map<*, *>?): String {

        return DataFormatUtil.parseParamAsString(params, "region")

    }

    fun parseUid(params: Map<*, *>?): String {

        return DataFormatUtil.parseParamAsString(params, "uid")

    }

}
