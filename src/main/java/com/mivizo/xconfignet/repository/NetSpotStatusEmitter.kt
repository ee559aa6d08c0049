/*
 * Polls the net spot pairing status every three seconds and emits each status. It stops when a
 * finished state is seen or the time window ends, then emits -1.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.xconfignet.utils.CfgnwHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitNetSpotStatus(startQueryTime: Long) {
    // The limit is in seconds and is checked after each 3 s wait.
    while (System.currentTimeMillis() - startQueryTime <= PairRepository.SCANNING_TIME_LIMIT * 1000L) {
        val cmdMap: MutableMap<String, String?> = LinkedHashMap()
        cmdMap["cmd_action"] = "query_net_spot_pair"
        val result = PairRepository.sendCmd(JsonConvertUtil.convertToJson(cmdMap) ?: "")
        var remoteCmdSuccess = false
        var remoteCmdStatus = 0
        if (result != null && "SUCCESS" == result.code && result.result is String) {
            val map = JsonConvertUtil.convertData<Map<String, Any>>(
                result.result as String?,
                QueryPairCmdRspToken()
            )
            remoteCmdSuccess = "success" == CfgnwHelper.parseCmdCode(map)
            // 配对状态
            remoteCmdStatus = CfgnwHelper.parseCmdStatus(map)
        }
        // 0 is emitted when the command fails or its result is not a String.
        emit(remoteCmdStatus)
        delay(3000L)
        // 状态为 8、11、12 时配网已结束，不再继续轮询
        if (remoteCmdSuccess && (remoteCmdStatus == 8 || remoteCmdStatus == 11 || remoteCmdStatus == 12)) {
            break
        }
    }
    // -1 marks the end of polling, whether by timeout or by a finished status.
    emit(-1)
}
