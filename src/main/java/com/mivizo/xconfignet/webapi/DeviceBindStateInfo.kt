/*
 * Describes a binding through an account and three product fields, each null by default.
 */
package com.mivizo.xconfignet.webapi

data class DeviceBindStateInfo(
    var account: String? = null,
    var product_name: String? = null,
    var product_model: String? = null,
    var model: String? = null
)
