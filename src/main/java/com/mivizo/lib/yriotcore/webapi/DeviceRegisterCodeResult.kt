/*
 * Pairs a register code with its expiry; both are nullable and default to empty or zero.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceRegisterCodeResult (
    var expired: Long? = 0 ,

    var register_code: String? = ""
)
