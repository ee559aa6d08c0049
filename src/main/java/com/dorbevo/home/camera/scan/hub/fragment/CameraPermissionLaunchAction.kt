/*
 * Starts a photo capture. It builds a file in the current account's photo directory, records its
 * path on the shared property, then launches the camera launcher with that file's URI.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.toUri
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.util.FileUtils
import com.dorbevo.home.util.preference.GlobalPrefs
import java.io.File

private class CameraPermissionLaunchAction(private val property: NeedHelpDialogFragmentProperty) :
    Function0<Unit> {
    override operator fun invoke() {
        val context = BaseApplication.mCtx
        // Placed in the current account's photo directory, named "<current millis>.JPG".
        val file = File(
            FileUtils.getPhotoDir(context, GlobalPrefs.getInstance(context).getAccount()),
            "${System.currentTimeMillis()}.JPG"
        )
        // Set before launch, so the lateinit path is initialized once a capture can return.
        property.photoPath = file.absolutePath
        property.cameraLauncher.launch(file.toUri())
    }
}
