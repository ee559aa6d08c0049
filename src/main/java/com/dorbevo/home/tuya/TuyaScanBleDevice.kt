package com.dorbevo.home.tuya

class TuyaScanBleDevice {
    var data: String? = null
    var uuid: String? = null
    var mac: String? = null
    var address: String? = null
    var name: String? = null
    var productId: String? = null
    var configType: String? = null
    /**
     * deviceType and flag default to 0, and isbind to false, until set.
     */
    var deviceType: Int = 0
    var flag = 0
    /**
     * 是否已绑定
     */
    var isbind = false
    var id: String? = null
    var providerName: String? = null
}
