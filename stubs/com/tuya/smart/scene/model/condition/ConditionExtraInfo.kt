// Stand-in for the Tuya SDK (not served here): more about a condition: a geofence's centre and radius.
package com.tuya.smart.scene.model.condition

class ConditionExtraInfo {
    var center: Map<String, Any?>? = null
    var radius: Int = 0
}
