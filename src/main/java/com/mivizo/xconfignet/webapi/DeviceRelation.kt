/*
 * One relation entry made of a numeric id, an account name and a numeric type, all required.
 */
package com.mivizo.xconfignet.webapi

data class DeviceRelation(var id: Int, var account: String, var type: Int)
