package com.mivizo.xconfignet.bean

/**
 * What the camera layer needs to open a P2P connection to a newly bound device; sent as JSON in
 * the "extra" parameter of yrxipc/startp2pconnection.
 */
class P2PConnectionInfo {
    var deviceId: String = ""
    var parentDeviceId: String = ""
    var model: String = ""
    var uid: String = ""
    var hbDomain: String = ""
    var hbServer: Long = 0
    var hbPort: Int = 0
    var secret: String = ""
    var online: Boolean = false
}
