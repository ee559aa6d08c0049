// Stand-in for the Tuya SDK (not served here): one action of a scene: what runs it and on which device.
package com.tuya.smart.scene.model.action

class SceneAction {
    var actionExecutor: String? = null
    var entityId: String? = null
    var isDevDelMark: Boolean = false
    var uiid: String? = null
    var extraProperty: Map<String, Any?> = emptyMap()
    var executorProperty: Map<String, Any?> = emptyMap()
}
