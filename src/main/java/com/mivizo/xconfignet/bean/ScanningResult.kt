package com.mivizo.xconfignet.bean

import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice

/**
 * timeOver is a nullable Boolean, so compare it with true rather than using it directly as a
 * condition.
 */
data class ScanningResult(
    var type: Int = 0,
    var uuid: String? = "",
    var model: String? = "",
    var account: String? = "",
    var bindDevice: BindDevice? = null,
    var timeOver: Boolean? = false, //是否超时
    var productId: String? = "", //产品id
    var productCategory: String? = "", //产品分类
)
