/*
 * A retry predicate for pair counting that sleeps one second and always returns true.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlinx.coroutines.delay

private suspend fun pairCountingRetryDelay(throwable: Throwable): Boolean {
    delay(1000L)
    return true
}
