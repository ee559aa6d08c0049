/*
 * Adapts Retrofit services that return Flow. get hands Retrofit a FlowCallAdapter only for Flow
 * return types. Its adapt wraps the call in a cold flow. Each collection clones the call and
 * suspends in await until Retrofit's callback resumes it with the body or with a
 * FlowCallCancellationException.
 */
package com.mivizo.apisdk.retrofit.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Lets Retrofit services return Flow<T>: each collection runs the request once and emits its
 * body. A failed request throws [FlowCallCancellationException].
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        // A raw Flow with no type argument falls back to Any as the body type.
        val bodyType = if (returnType is ParameterizedType) getParameterUpperBound(0, returnType) else Any::class.java
        return FlowCallAdapter<Any>(bodyType)
    }

    private class FlowCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // clone gives each collection a fresh call, because a Retrofit Call may run only once.
            // Collecting the same flow twice therefore sends two requests.
            emit(call.clone().await())
        }
    }
}

private suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A successful answer with no body, such as 204, also ends in the exception, because T
            // is non-null.
            if (response.isSuccessful && body != null) {
                continuation.resume(body)
            } else {
                continuation.resumeWithException(
                    FlowCallCancellationException(response, "HTTP ${response.code()} ${response.message()}")
                )
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // The exception carries no response here, since no HTTP answer arrived. The transport
            // error is kept as the cause.
            continuation.resumeWithException(FlowCallCancellationException(null, t.message, t))
        }
    })
}
