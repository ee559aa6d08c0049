// Stand-in for the Tuya SDK (not served here): the settings of the home device card.
package com.tuya.smart.uibizcomponents.home.devicecard.feature

class HomeDeviceCardFeatureBean {
    var iconfontStyle: String? = null
    var bleOfflineColor: String? = null
    var switchOpenColor: String? = null
    var switchCloseColor: String? = null
    var minWidth: Int? = null
    var padMinWidth: Int? = null
}
