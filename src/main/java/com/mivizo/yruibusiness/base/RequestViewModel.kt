package com.mivizo.yruibusiness.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * A view model whose requests report, through [withLoading] and [withException], whether one is
 * running and what failed.
 */
open class RequestViewModel : BaseComponentViewModel() {
    val loadingFlow = MutableStateFlow(false)
    val exceptionFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val exception: LiveData<Throwable> = exceptionFlow.asLiveData()
}

/**
 * Sets [loadingFlow] to true while this flow runs.
 */
fun <T> Flow<T>.withLoading(loadingFlow: MutableStateFlow<Boolean>): Flow<T> =
    onStart { loadingFlow.value = true }.onCompletion { loadingFlow.value = false }

/**
 * Hands a failure of this flow to [exceptionFlow] instead of throwing it.
 */
fun <T> Flow<T>.withException(exceptionFlow: MutableSharedFlow<Throwable>): Flow<T> =
    catch { exceptionFlow.emit(it) }

fun <T> Flow<T>.d(loadingFlow: MutableStateFlow<Boolean>): Flow<T> = withLoading(loadingFlow)

fun <T> Flow<T>.a(exceptionFlow: MutableSharedFlow<Throwable>): Flow<T> = withException(exceptionFlow)
