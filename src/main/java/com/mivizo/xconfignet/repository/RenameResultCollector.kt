/*
 * Asks the repository to rename a device by uuid and name. It emits true only for a SUCCESS reply
 * whose result is exactly true.
 */
package com.mivizo.xconfignet.repository

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.collectRenameResult(
    uuid: String,
    name: String,
) {
    val param = mapOf(
        "uuid" to uuid,
        "name" to name,
    )
    val rsp = PairRepository.renameTyDevice(param)
    val result = rsp != null && rsp.code == "SUCCESS" && rsp.result == true
    emit(result)
}
