/*
 * Room queries that read at most twenty stored events and insert or delete rows.
 */
package com.braderix.yreventtrack

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TrackDao {
    /**
     * Caps each upload batch at twenty rows, in no set order.
     */
    @Query("SELECT * FROM trackParam LIMIT 20")
    fun getAll(): List<TrackParam>

    @Insert
    fun insertAll(vararg trackParam: TrackParam)

    @Delete
    fun delete(track: TrackParam)

    @Delete
    fun deleteAll(trackParam: List<TrackParam>)
}
