package com.mivizo.xconfignet.ui.iotpair.vm

/**
 * These are the keys of the map that querySsid posts.
 */
const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"

const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"

const val CFGNW_VM_KEY_REGISTER_CHECK_TYPE_CONTINUE_WHEN_FAIL = "CONTINUE_WHEN_FAIL"
