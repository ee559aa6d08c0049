/*
 * Turns the middle-service callback into a coroutine result by resuming the waiting continuation
 * with a TaskResult. Its code is SUCCESS only for response code 1000 and ERROR otherwise.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.xconfignet.bean.TaskResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class P2PConnectionListener(private val emiter: Continuation<TaskResult<Any>>) :
    YRMiddleServiceListener {

    override fun onCall(response: YRMiddleServiceResponse<Any>?) {
        // A null response gives ERROR with a null payload.
        val code =
            if (response?.code == 1000) "SUCCESS" else "ERROR"
        emiter.resume(
            TaskResult(
                code,
                response?.responsed,
            )
        )
    }

}
