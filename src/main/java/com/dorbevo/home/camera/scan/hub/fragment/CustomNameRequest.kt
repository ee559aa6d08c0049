package com.dorbevo.home.camera.scan.hub.fragment

/**
 * What CustomNameContract hands the custom name screen: the kind of name asked for, the screen's
 * title, the device model and the name it starts from.
 */
data class CustomNameRequest(
    val dataType: Int,
    val title: String?,
    val ipcModel: String?,
    val nameType: String?
)
