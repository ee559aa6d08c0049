/*
 * Reads whether this app may post notifications and opens the system page where the user can
 * change that. Both are companion functions, so there is no instance to create; only the check is
 * exposed to Java as a plain static method.
 */
package com.dorbevo.common.utils.notify

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class NotificationUtil {
    companion object {

        /**
         * Makes the check callable from Java as NotificationUtil.isNotificationEnabled(context);
         * openNotificationSettings has no such annotation and is reached from Java through
         * Companion.
         */
        @JvmStatic
        fun isNotificationEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        /**
         * Opens the system page of this app's notification settings (its app details page before
         * Android 8).
         */
        fun openNotificationSettings(context: Context) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", context.packageName, null))
            }
            // The context may be an application context, and starting an activity from a
            // non-activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
