/*
 * Runs one scanning pass and emits a single ScanningResult. It first polls the binding state. For
 * type 1 with a non-empty uuid, it then waits until the bound device is online and starts a P2P
 * connection from it. Types 2 and 4 copy the account and model details instead. Finally, timeOver
 * records whether the whole pass took longer than the scanning limit.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FlowCollector<ScanningResult>.collectScanning() {
    val startTs = System.currentTimeMillis()
    val retryQueryBindingState =
        PairRepository.retryQueryBindingState(startTs).firstOrNull()
    var bindDevice: BindDevice? = null
    when (retryQueryBindingState?.type) {
        1 -> {
            retryQueryBindingState?.uuid?.let { uuid ->
                if (uuid.isNotEmpty()) {
                    // Unlike the firstOrNull above, first() throws if this flow completes without
                    // a value.
                    bindDevice =
                        PairRepository.retryQueryBindingUntilOnline(uuid, startTs).first()
                }
            }
        }
        else -> {}
    }

    ScanningResult().apply {
        type = retryQueryBindingState?.type ?: 0
        uuid = retryQueryBindingState?.uuid ?: ""
        when (retryQueryBindingState?.type) {
            1 -> {
                this.bindDevice = bindDevice
                bindDevice?.let {
                    val p2PConnectionInfo = CfgnwHelper.convertP2PConnectionInfo(it)
                    PairRepository.startP2PConnection(p2PConnectionInfo)
                }
            }
            2 -> {
                account = retryQueryBindingState?.data?.account ?: ""
                model = retryQueryBindingState?.data?.product_model ?: ""
            }
            4 -> {
                model = retryQueryBindingState?.data?.model ?: ""
            }
            else -> {}
        }

        // The limit is in seconds. With a limit of 60 and 61000 ms elapsed, timeOver is true.
        timeOver =
            System.currentTimeMillis() - startTs > PairRepository.SCANNING_TIME_LIMIT * 1000L
    }.let {
        emit(it)
    }
}
