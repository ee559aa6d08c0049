/*
 * Logs each failed online-check attempt, then returns true after a 3 second delay when cause is an
 * Exception, and false at once for any other Throwable.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun retryQueryBindingUntilOnlineRetry(
    collector: FlowCollector<BindDevice?>,
    cause: Throwable,
    attempt: Long
) = run {
    XLogHelper.d(
        collector.javaClass.name,
        "-->> debug PairRepository retryQueryBindingUntilOnline cause $cause attemp $attempt"
    )
    if (cause is Exception) {
        // 3s delay
        delay(3000)
        true
    } else {
        false
    }
}
