/*
 * Finds, lists and prunes log files in one directory under the app's external files dir. Two
 * timestamp prefixes, each computed on first use and then fixed for the rest of the process, mark
 * the logs of the current run. Both the listing and the background cleanup skip files named with
 * them.
 */
package com.obtafen.yrbridge

import android.util.Log
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dorbevo.common.utils.log.DorbevoLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

object LogManger {
    private const val TAG = "LogManger"

    /**
     * Evaluated once, at first access, so it holds the time of that first call rather than of app
     * start.
     */
    private val dorbevoLogPrefixLazy: Lazy<String> = lazy {
        DateTimeUtil.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    }
    private val yrLogPrefixLazy: Lazy<String> = lazy {
        "yrlog_" + SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Returns absolute paths of every entry except .zip files and current-run logs, or an empty
     * list when the directory is missing.
     */
    fun getLogFilePaths(): List<String> {
        val filePaths = mutableListOf<String>()
        val file = File(getLogDir())
        if (!file.exists() || !file.isDirectory) {
            YRLog.error(TAG, "!logFileDir.exists() || !file.isDirectory ")
            return filePaths
        }
        file.listFiles().forEach { logFile ->
            if (logFile.exists() &&
                !logFile.name.endsWith(".zip") &&
                !logFile.name.startsWith(getDorbevoLogPrefix()) &&
                !logFile.name.startsWith(getYrLogPrefix())
            ) {
                filePaths.add(logFile.absolutePath)
            }
        }
        return filePaths
    }

    fun deleteOldLogs() {
        val file = File(getLogDir())
        if (!file.exists() || !file.isDirectory) {
            YRLog.error(TAG, "LogFileDir !file.exists()")
            return
        }
        // Scanning and deleting run on a new thread, so the method returns before any file is
        // removed.
        thread {
            try {
                val files = file.listFiles() ?: emptyArray()
                val nowTime = Date().time
                for (index in files.indices) {
                    val logFile = files[index]
                    // A file is deleted only if it is not a current-run log, not a crash log, and
                    // last modified over 24 hours ago: at 10:00, a file touched 09:00 the day
                    // before goes, one touched 11:00 stays.
                    if (!logFile.name.startsWith(getDorbevoLogPrefix()) &&
                        !logFile.name.startsWith("crash") &&
                        !logFile.name.startsWith(getYrLogPrefix()) &&
                        (logFile.lastModified() < nowTime - TimeUnit.DAYS.toMillis(
                            1
                        ))
                    ) {
                        Log.e(TAG, "LogFileDir removeOldLog " + logFile.absolutePath + " ");
                        logFile.delete()
                    }
                }
            } catch (e: Exception) {
                DorbevoLog.printException(e)
            }
        }
    }

    /**
     * Resolves to <external files dir>/Dorbevo/log.
     */
    fun getLogDir(): String = buildString {
        append(application.getExternalFilesDir(null)?.absolutePath)
        append(File.separator)
        append("Dorbevo").append(File.separator).append("log")
    }

    fun getDorbevoLogPrefix(): String {
        return dorbevoLogPrefixLazy.value
    }

    fun getYrLogPrefix(): String {
        return yrLogPrefixLazy.value
    }
}
