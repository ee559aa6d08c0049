/*
 * Holds update details in nullable fields that default to empty strings or zero.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceOtaInfoResult (
    var checksum: String? = "" ,
    var expired: Long? = 0 ,
    var plan_id: Long? = 0 ,
    var release_note: String? = "" ,
    var target_version: String? = "" ,
    var type: Int? = 0 ,
    var url: String? = ""
)
