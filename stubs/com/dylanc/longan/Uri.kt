// Stand-in for Longan (com.dylanc.longan, not served here): file URIs through the app's FileProvider and sharing them.
@file:JvmName("UriKt")

package com.dylanc.longan

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The authority of the FileProvider that the manifest declares; set by the application. */
lateinit var fileProviderAuthority: String

fun File.toUri(): Uri = FileProvider.getUriForFile(application, fileProviderAuthority, this)

/** Opens the system chooser to send the file behind this URI. */
fun Uri.shareFile() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType(application.contentResolver.getType(this) ?: "*/*")
        .putExtra(Intent.EXTRA_STREAM, this)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    topActivity.startActivity(Intent.createChooser(intent, null))
}
