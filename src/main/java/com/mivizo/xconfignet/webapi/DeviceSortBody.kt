/*
 * Request body carrying one required string field named json.
 */
package com.mivizo.xconfignet.webapi

data class DeviceSortBody(var json: String)
