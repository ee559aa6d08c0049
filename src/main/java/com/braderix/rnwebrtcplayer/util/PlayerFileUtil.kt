/*
 * Builds storage paths for player files in the form root, app label, folder, then an optional
 * device id. The root is the shared external storage root on older Android unless private storage
 * is forced, and the app-specific external files directory otherwise. Any failing lookup becomes
 * null, and that null passes up through every path builder to getScreenshotPath.
 */
package com.braderix.rnwebrtcplayer.util

import android.content.Context
import android.os.Environment

import java.io.File

object PlayerFileUtil {
    fun getStorageRootPath(context: Context, isPrivateForce: Boolean): String? {
        // On API 28 or lower, without forcing, the shared root is tried; otherwise the empty
        // string falls through to the fallback below.
        var result: String? = if (!isPrivateForce && !PermissionHelper.isAndroidQOrLater()) {
            getExternalStorageRoot()
        } else ""
        // Fall back to the app-specific external files directory
        if (result.isNullOrEmpty())
            // A null shared root also lands here; the result stays null if the directory is
            // unavailable or the call throws.
            result = try {
                context.getExternalFilesDir(null)?.absolutePath
            } catch (e: Exception) {
                null
            }
        return result
    }

    fun getExternalStorageRoot(): String? {
        return try {
            Environment.getExternalStorageDirectory().absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getFolderPath(
        context: Context, folderName: String, deviceId: String, isPrivateForce: Boolean
    ): String? {
        val appStoragePath = getAppStoragePath(context, isPrivateForce)
        // Example: app path "/x/App", folder "screenshot" and device "d1" give
        // "/x/App/screenshot/d1"; an empty device id stops at "/x/App/screenshot".
        return if (appStoragePath.isNullOrEmpty() || folderName.isEmpty()) null else {
            val folderPath = "$appStoragePath${File.separator}$folderName"
            if (deviceId.isNotEmpty()) {
                "$folderPath${File.separator}$deviceId"
            } else {
                folderPath
            }
        }
    }

    fun getAppStoragePath(context: Context, isPrivateForce: Boolean): String? {
        val storagePath = getStorageRootPath(context, isPrivateForce)
        val appLabel = getAppLabel(context)
        return if (storagePath.isNullOrEmpty() || appLabel.isNullOrEmpty()) null
        else "$storagePath${File.separator}$appLabel"
    }

    fun getAppLabel(context: Context): String? {
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            null
        }
    }

    fun getScreenshotPath(context: Context, deviceId: String, isPrivateForce: Boolean): String? {
        return getFolderPath(context,"screenshot", deviceId, isPrivateForce)
    }
}
