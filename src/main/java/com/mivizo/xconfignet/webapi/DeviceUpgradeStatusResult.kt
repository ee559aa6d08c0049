/*
 * Result holding a single required numeric type field.
 */
package com.mivizo.xconfignet.webapi

data class DeviceUpgradeStatusResult(var type: Int)
