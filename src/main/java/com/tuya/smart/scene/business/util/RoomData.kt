/*
 * Immutable pair of a room's numeric id and its display name.
 */
package com.tuya.smart.scene.business.util

data class RoomData(
    val roomId: Long,
    val roomName: String
)
