/*
 * Single-method callback, usable as a lambda, that gives a command's success, type and result.
 */
package com.dorbevo.home.common.db.listener

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity

fun interface OnGetDeviceCmdResultListener {
    fun onResult(isSuccess: Boolean, cmdType: Int, cmdResult: DeviceCmdResultEntity?)
}
