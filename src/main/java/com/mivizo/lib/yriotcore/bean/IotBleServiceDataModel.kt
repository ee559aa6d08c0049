/*
 * Holds four mutable string fields, each defaulting to an empty string.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleServiceDataModel(
    var uuid: String = "",
    var vendorId: String = "",
    var productId: String = "",
    var discriminator: String = "",
)
