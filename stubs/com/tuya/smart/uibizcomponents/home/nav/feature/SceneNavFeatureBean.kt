// Stand-in for the Tuya SDK (not served here): the settings of the scene navigation bar.
package com.tuya.smart.uibizcomponents.home.nav.feature

class SceneNavFeatureBean {
    var iconfontStyle: String? = null
}
