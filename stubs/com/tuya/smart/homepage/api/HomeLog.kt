// Stand-in for the Tuya SDK (not served here): the home page's log, written to the SDK's log.
package com.tuya.smart.homepage.api

import com.tuya.smart.android.common.utils.L

fun log(tag: String, msg: String) = L.d(tag, msg)
