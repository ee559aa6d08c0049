/*
 * Asks the repository to remove a device by uuid and emits whether it succeeded.
 */
package com.mivizo.xconfignet.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitRemoveTyDevice(uuid: String?) {
    val cmdMap: MutableMap<String, Any?> = LinkedHashMap()
    cmdMap["uuid"] = uuid
    // 调用任务接口
    val result = PairRepository.removeTyDevice(cmdMap)
    // Success needs code SUCCESS and a result of exactly true.
    val success =
        result != null && "SUCCESS" == result.code && result.result == true
    emit(success)
}
