/*
 * Carries a single nullable uid string, which defaults to empty when not supplied.
 */
package com.mivizo.lib.yriotcore.webapi

data class UserUidResult(var uid: String? = "",)
