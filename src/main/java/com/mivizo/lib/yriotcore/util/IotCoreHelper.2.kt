package com.mivizo.lib.yriotcore.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Waits at least 100 ms on the IO dispatcher, then runs afterDelayMainCallback.
// beforeDelayIoCallback only runs when no beforeDelayMainCallback is given.
fun CoroutineScope.delayTask(
    delayTime: Long,
    beforeDelayMainCallback: (() -> Unit)? = null,
    beforeDelayIoCallback: () -> Unit = {},
    afterDelayMainCallback: () -> Unit,
) : Job {
    // Delays under 100 ms are raised to 100: 30 becomes 100, while 250 stays 250.
    val waitDelayTime = delayTime.takeIf { it >= 100 } ?: 100
    return launch {
        beforeDelayMainCallback?.invoke()
        // If beforeDelayIoCallback throws, catch emits 0, so afterDelayMainCallback still runs.
        flow {
            beforeDelayMainCallback ?: beforeDelayIoCallback.invoke()
            delay(waitDelayTime)
            emit(waitDelayTime)
        }.flowOn(Dispatchers.IO)
            .catch { emit(0L) }
            .collect { afterDelayMainCallback.invoke() }
    }
}
