/*
 * Wraps an optional list of Long values in model_list, null by default.
 */
package com.mivizo.lib.yriotcore.webapi

data class IotProductModel(
    var model_list: List<Long>? = null
)
