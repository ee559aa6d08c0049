@file:JvmName("CfgnwViewModelKt")

package com.mivizo.xconfignet.ui.pair.vm

/**
 * Result keys for querySsid. Each value equals its name.
 */
const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"

const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"
