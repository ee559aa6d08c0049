/*
 * Declares the Room database holding TrackParam rows and exposes its DAO.
 */
package com.braderix.yreventtrack

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(TrackParam::class), version = 1)
abstract class TrackDatabase : RoomDatabase() {
    abstract fun getTrackDao(): TrackDao
}
