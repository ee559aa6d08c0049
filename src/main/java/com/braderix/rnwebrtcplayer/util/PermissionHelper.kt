/*
 * Answers Android version checks by comparing the running SDK level against a given API level,
 * requiring it to be strictly greater.
 */
package com.braderix.rnwebrtcplayer.util

import android.Manifest
import android.os.Build

object PermissionHelper {

    private val storagePermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val audioPermissions = listOf(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Above P, API 28, means API 29 (Android Q) or later.
     */
    fun isAndroidQOrLater(): Boolean = isSdkVersionAbove(Build.VERSION_CODES.P)

    fun isSdkVersionAbove(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT > apiLevel
    }
}
