/*
 * Emits a single status string for renaming a device: a null rename response or one whose code is
 * not 1000 gives "upload_name_fail". Otherwise a P2P connection check picks "upload_name:connect"
 * or "upload_name".
 */
package com.mivizo.xconfignet.repository

import com.mivizo.base.utils.DataFormatUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun uploadNameAndConnectionFlow(uuid: String, name: String) = flow<String> {
    val uploadResponse = PairRepository.updateDeviceName(deviceId = uuid, name = name).first()
    val deviceVal = if (uploadResponse?.code != 1000) {
        "upload_name_fail"
    } else {
        // 上传名称成功后，判断设备是否连接wifi
        val connectResponse = PairRepository.checkP2PConnection(uuid)
        // A null response, a code other than "SUCCESS", or a result parsed as false all fall back
        // to plain "upload_name".
        if (connectResponse != null
            && connectResponse.code == "SUCCESS"
            && DataFormatUtil.parseBoolean(connectResponse.result)
        ) {
            "upload_name:connect"
        } else {
            "upload_name"
        }
    }
    emit(deviceVal)
}
