/*
 * Decides whether a failed binding-status attempt is tried again: it logs the attempt, then waits
 * 3 seconds and yields true for any Exception, and yields false for any other Throwable.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun retryQueryBindingStateRetry(
    collector: FlowCollector<DeviceBindStatusResult?>,
    cause: Throwable,
    attempt: Long
) = run {
    XLogHelper.d(
        collector.javaClass.name,
        "-->> debug PairRepository retryQueryBindingState cause $cause attemp $attempt"
    )
    if (cause is Exception) {
        // 3s delay
        delay(3000)
        true
    } else {
        false
    }
}
