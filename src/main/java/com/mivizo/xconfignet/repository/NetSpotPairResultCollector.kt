/*
 * Sends a net_spot_pair command carrying the network name and password, then emits one Boolean. It
 * emits true only when the reply code is SUCCESS and the reply's string result parses to a map
 * whose command code is "success".
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.xconfignet.utils.CfgnwHelper
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.collectNetSpotPairResult(ssid: String, password: String) {
    // If JSON conversion returns null, an empty command string is sent instead.
    val text = JsonConvertUtil.convertToJson(
        mapOf(
            "cmd_action" to "net_spot_pair",
            "ssid" to ssid,
            "password" to password,
        )
    ) ?: ""
    val rsp = PairRepository.sendCmd(text)
    val result = let {
        if (rsp?.code != "SUCCESS") {
            false
        } else {
            val rspResult = rsp?.result
            // A missing or non-string result counts as failure and is never parsed.
            if (rspResult !is String) {
                false
            } else {
                CfgnwHelper.parseCmdCode(
                    JsonConvertUtil.convertData(rspResult, NetSpotPairCmdRspType())
                ) == "success"
            }
        }
    }
    emit(result)
}
