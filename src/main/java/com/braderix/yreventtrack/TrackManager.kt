/*
 * Stores events on one background executor and uploads them in batches of up to twenty. setBaseUrl
 * starts a thirty-second main-thread timer, and each tick re-arms it and queues an upload, so
 * uploads repeat every thirty seconds. Only rows in a batch the server accepts are deleted, again
 * on the executor, so inserts, reads and deletes run in the order they were submitted.
 */
package com.braderix.yreventtrack

import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import org.json.JSONObject
import java.util.concurrent.Executors

object TrackManager {
    val TAG: String = TrackManager::class.java.simpleName
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The single thread keeps all Room work off the main thread and sequential.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val delayedUploadTask = Runnable { triggerUpload() }
    private val uploadTask = Runnable { uploadTracks() }
    private var baseUrl = "http://datacollection.example:6082"

    fun insertTrack(type: Int, uuid: String?, ext: String?) {
        executor.execute(TaskTrackInsertRunnable(type, uuid, ext))
    }

    /**
     * Re-arming the timer first keeps the cycle going even when an upload returns early or fails.
     */
    private fun triggerUpload() {
        scheduleUpload()
        executor.execute(uploadTask)
    }

    private fun uploadTracks() {
        val tracks = try {
            getTrackDao().getAll()
        } catch (e: Exception) {
            // A failed read skips this cycle, and the next tick retries.
            return
        }
        if (tracks.isEmpty()) {
            return
        }
        val params = mapOf(
            "path" to "$baseUrl/app/log/report",
            "requestParam" to mapOf("data" to tracks.map {
                mapOf(
                    "typ" to it.typ,
                    "ts" to it.ts,
                    "uuid" to it.uuid,
                    "ext" to it.ext
                )
            })
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/post", params) { res ->
            if (res.code == 1000 && res.responsed != null) {
                try {
                    val obj = JSONObject(res.responsed.toString())
                    val code = obj.opt("errcode") ?: obj.opt("state")
                    if (code == 1000) {
                        YRLog.log(TAG, "upload success, delete ${tracks.size} tracks")
                        // Rows are deleted by primary key, so events stored during the request
                        // wait for a later batch. On failure the batch stays and is sent again.
                        executor.execute(TaskTrackDeleteRunnable(tracks))
                    } else {
                        YRLog.log(TAG, "upload failed, code = $code")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    YRLog.log(TAG, "upload failed, exception = $e")
                }
                XLogHelper.flush(false)
            } else {
                YRLog.log(TAG, "upload failed, response = $res")
            }
        }
    }

    //region setter
    fun setBaseUrl(baseUrl: String?) {
        if (baseUrl != null) {
            this.baseUrl = baseUrl
        }
        // Runs even for a null baseUrl, so init always starts or restarts the timer with the
        // current address.
        scheduleUpload()
    }
    //endregion

    //region database
    private fun getDatabase(): TrackDatabase = databaseHolder.value

    /**
     * Built lazily on first use, which happens on the executor thread.
     */
    private val databaseHolder: Lazy<TrackDatabase> = lazy {
        Room.databaseBuilder(application, TrackDatabase::class.java, "database-track").build()
    }

    private fun getTrackDao(): TrackDao = trackDaoHolder.value

    private val trackDaoHolder: Lazy<TrackDao> = lazy {
        getDatabase().getTrackDao()
    }
    //endregion

    //region schedule task
    private fun scheduleUpload() {
        handler.removeCallbacks(delayedUploadTask)
        handler.postDelayed(delayedUploadTask, 30000L)
    }

    class TaskTrackInsertRunnable(
        private val type: Int, private val uuid: String?, private val ext: String?
    ) : Runnable {
        override fun run() {
            // A null uuid is stored as an empty string.
            getTrackDao().insertAll(TrackParam(type, uuid ?: "", ext))
        }
    }

    class TaskTrackDeleteRunnable(private val tracks: List<TrackParam>) : Runnable {
        override fun run() {
            getTrackDao().deleteAll(tracks)
        }
    }
    //endregion
}
