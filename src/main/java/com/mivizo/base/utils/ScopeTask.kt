package com.mivizo.base.utils

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow [call] gives in [scope] and posts what [callback] makes of each value to
 * [loadingState], on the main thread. If the flow fails, [callback] gets null once.
 */
fun <T, R> runScopeTask(
    scope: CoroutineScope,
    loadingState: MutableLiveData<R>?,
    call: () -> Flow<T>,
    callback: (T?) -> R
): Job {
    return scope.launch(Dispatchers.Main) {
        try {
            call().collect {
                loadingState?.value = callback(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loadingState?.value = callback(null)
        }
    }
}

@JvmName("runScopeTaskInScope")
fun <T, R> CoroutineScope.runScopeTask(
    loadingState: MutableLiveData<R>?,
    call: () -> Flow<T>,
    callback: (T?) -> R
): Job = runScopeTask(this, loadingState, call, callback)
