/*
 * Resumes a suspended command call from the middle-service callback and wraps the payload in a
 * TaskResult. The code is SUCCESS for response code 1000 and ERROR otherwise, which includes a
 * null response.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.xconfignet.bean.TaskResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SendCmdListener(private val emiter: Continuation<TaskResult<Any>>) :
    YRMiddleServiceListener {

    override fun onCall(response: YRMiddleServiceResponse<Any>?) {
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
