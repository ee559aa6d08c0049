// Stand-in for the Tuya SDK (not served here): the settings of a recommended scene.
package com.tuya.smart.uicomponents.scenerecommendtab.bean

class TYSceneRecommendTabFeatureBean {
    var iconfontStyle: String? = null
}
