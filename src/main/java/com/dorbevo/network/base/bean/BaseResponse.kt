/*
 * Returns a response's data when its code equals StateCode.SUCCESS, otherwise throws
 * DorbevoException carrying code and msg.
 */
package com.dorbevo.network.base.bean

import com.dorbevo.network.base.core.DorbevoException

fun <T> BaseResponse<T>.parseData(): T {
    if (this.code != StateCode.SUCCESS.code) {
        throw DorbevoException(this.code, this.msg)
    } else {
        return (this.data ?: Any()) as T
    }
}
