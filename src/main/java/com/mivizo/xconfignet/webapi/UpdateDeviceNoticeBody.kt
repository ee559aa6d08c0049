/*
 * Request body that pairs a device uuid with an is_notice integer flag.
 */
package com.mivizo.xconfignet.webapi

data class UpdateDeviceNoticeBody(var uuid : String, var is_notice : Int)
