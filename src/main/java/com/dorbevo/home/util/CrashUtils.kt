/*
 * Writes uncaught exceptions to a per-day crash log and keeps the main thread looping past two
 * specific system looper crashes. guardMainLooper posts a nested Looper.loop onto the main thread,
 * and loopMainLooper decides whether each thrown error is swallowed or rethrown.
 * installCrashHandler wraps the previous default handler, so a crash is logged first and then
 * passed on. ignoreCrash is persisted through MMKV, reset on every crash and set by the dialog
 * listener's cancel button.
 */
package com.dorbevo.home.util

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import com.dylanc.longan.application
import com.dylanc.longan.isRomOf
import com.dylanc.longan.mainThreadHandler
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashUtils : MMKVOwner {
    private var crashDate: String? by mmkvString()
    private var crashFileLength: Long by mmkvLong()
    internal var ignoreCrash by mmkvBool()

    fun guardMainLooper() {
        // Posting puts the nested loop inside a main-thread message, so exceptions from later
        // messages surface in loopMainLooper's catch block.
        mainThreadHandler.post { loopMainLooper() }
    }

    // Keeps the main looper running past known harmless vendor/system crashes
    private tailrec fun loopMainLooper() {
        try {
            Looper.loop()
        } catch (e: Throwable) {
            val throwableMsg = Log.getStackTraceString(e)
            // The error is swallowed only on API 30 OnePlus ROMs with PerfMonitor.looperEnd in the
            // trace, or on API 31 with Looper.showSlowLog in the trace.
            if ((Build.VERSION.SDK_INT == 30 && isRomOf("oneplus") && throwableMsg.contains("android.os.PerfMonitor.looperEnd"))
                || (Build.VERSION.SDK_INT == 31 && throwableMsg.contains("android.os.Looper.showSlowLog"))
            ) {
                e.printStackTrace()
            } else {
                // Any other error leaves the loop and reaches the uncaught exception handler.
                throw e
            }
        }
        // The tail call becomes a loop, so repeated recoveries do not grow the stack.
        loopMainLooper()
    }

    fun installCrashHandler(context: Context) {
        val crashFolder = FileUtils.getCrashFolderPath(context)
        // When no crash folder is available, no handler is installed.
        if (crashFolder.isNullOrEmpty()) return
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            ignoreCrash = false
            // The day string names the file, so all crashes on one day are appended to the same
            // file, each with its own full timestamp.
            val now = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(Date())
            val time = SimpleDateFormat(
                "yyyy-MM-dd_HH:mm:ss", Locale.getDefault()
            ).format(Date())
            File(crashFolder, "crash_${now}.txt").writeFile(append = true) {
                println("Time:          $time")
                println("App version:   ${application.packageManager.getPackageInfo(application.packageName, 0).versionName} (${PackageInfoCompat.getLongVersionCode(application.packageManager.getPackageInfo(application.packageName, 0))})")
                println("OS version:    Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
                println("Manufacturer:  ${Build.MANUFACTURER}")
                println("Model:         ${Build.MODEL}")
                println("Thread:        ${thread.name}")
                println()
                // The stack trace goes to the same PrintWriter, between the device header and the
                // separator line.
                throwable.printStackTrace(this)
                println()
                println("==============================")
            }
            // Chaining to the earlier handler keeps its normal crash handling after the log is
            // written.
            oldHandler?.uncaughtException(thread, throwable)
        }
    }

    fun checkCrash(context: Context) {
    }

    /**
     * The append flag decides between adding to the file and replacing it, and close flushes the
     * buffered text to disk.
     */
    private fun File.writeFile(append: Boolean, block: PrintWriter.() -> Unit) {
        val printWriter = PrintWriter(BufferedWriter(FileWriter(this, append)))
        block(printWriter)
        printWriter.close()
    }

}
