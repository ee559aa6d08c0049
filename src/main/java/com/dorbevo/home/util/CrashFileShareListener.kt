/*
 * Responds to the two buttons of a crash-file dialog: confirm shares the file through its URI, and
 * cancel sets CrashUtils.ignoreCrash.
 */
package com.dorbevo.home.util

import com.dylanc.longan.shareFile
import com.dylanc.longan.toUri
import java.io.File

internal class CrashFileShareListener(private val file: File) : DialogUtils.OnClickConfirmButtonListener {
    override fun onOkClick() {
        file.toUri().shareFile()
    }

    override fun onCancelClick() {
        CrashUtils.ignoreCrash = true
    }

}
