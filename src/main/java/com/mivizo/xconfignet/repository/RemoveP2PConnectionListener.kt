/*
 * Bridges a middle-service callback to a suspended coroutine and resumes it with a task result
 * whose code depends on the response code.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.xconfignet.bean.TaskResult

import kotlin.Result
import kotlin.coroutines.Continuation

internal class RemoveP2PConnectionListener constructor(private val emiter: Continuation<TaskResult<Any?>>) :
    YRMiddleServiceListener {
    override fun onCall(response: YRMiddleServiceResponse<Any>?) {
        // Only code 1000 counts as success; a null response gives ERROR with null data.
        val code =
            if (response != null && response.code == 1000) "SUCCESS" else "ERROR"
        // 回调任务结果
        emiter.resumeWith(Result.success(TaskResult(code, response?.responsed)))
    }
}
