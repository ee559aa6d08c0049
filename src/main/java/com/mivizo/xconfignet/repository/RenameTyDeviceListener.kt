/*
 * Bridges a middle-service callback for device renaming to a suspended coroutine. It logs the raw
 * response and resumes the coroutine with a task result.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.bean.TaskResult

import kotlin.Result
import kotlin.coroutines.Continuation

internal class RenameTyDeviceListener constructor(private val emiter: Continuation<TaskResult<Boolean?>>) :
    YRMiddleServiceListener {
    /**
     * Call this at most once per continuation, because a continuation can be resumed only once.
     */
    override fun onCall(response: YRMiddleServiceResponse<Any>?) {
        XLogHelper.debug(
            PairRepository::class.java.name,
            "-->> debug PairRepository renameTyDevice rsp $response"
        )
        // Code 1000 is the only success; the data is responsed parsed as a Boolean, or false when
        // no response arrives.
        val code =
            if (response != null && response.code == 1000) "SUCCESS" else "ERROR"
        // 回调任务结果
        emiter.resumeWith(
            Result.success(
                TaskResult(
                    code,
                    response?.let { DataFormatUtil.parseBoolean(it.responsed) } ?: false
                )
            )
        )
    }
}
