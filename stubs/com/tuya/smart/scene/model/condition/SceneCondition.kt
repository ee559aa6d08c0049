// Stand-in for the Tuya SDK (not served here): one condition of a scene.
package com.tuya.smart.scene.model.condition

class SceneCondition {
    var entityType: Int = 0
    var entityId: String? = null
    var entitySubIds: String? = null
    var isDevDelMark: Boolean = false
}
