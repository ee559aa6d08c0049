/*
 * A retry predicate that waits one second and then always allows another retry.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlinx.coroutines.delay

private suspend fun bleScanRetryDelay(throwable: Throwable): Boolean {
    delay(1000L)
    return true
}
