/*
 * Holds an event's id, URL, parameters and returned value.
 */
package com.mivizo.lib.yriotcore.bean

data class EventSchema(
    var id: String= "",
    var url: String = "",
    var param: Map<String, Any> = mapOf(),
    var value: Any="" // 返回的数据
)
