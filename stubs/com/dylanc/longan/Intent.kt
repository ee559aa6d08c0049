// Stand-in for Longan (com.dylanc.longan, not served here): intent extras and fragment arguments read lazily, failing when missing.
@file:JvmName("IntentKt")

package com.dylanc.longan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import java.io.Serializable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private fun <T> Activity.intentExtra(name: String): Lazy<T> = lazy {
    checkNotNull(intent.extras?.get(name)) { "The intent has no extra \"$name\"" } as T
}

/** Reads the extra [name] on first use; a missing extra throws. */
fun <T> ComponentActivity.safeIntentExtras(name: String): Lazy<T> = intentExtra(name)

/** The same, for callers that also name the activity type. */
@JvmName("safeIntentExtrasOf")
fun <T, A : Activity> A.safeIntentExtras(name: String): Lazy<T> = intentExtra(name)

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.safeArguments(name: String): Lazy<T> = lazy {
    checkNotNull(arguments?.get(name)) { "The fragment has no argument \"$name\"" } as T
}

/** Sets the fragment's arguments; values are strings, numbers, booleans, parcelables or serializables. */
fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>): T = apply {
    arguments = Bundle().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                null -> putString(key, null)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Unsupported argument type ${value.javaClass.name} for \"$key\"")
            }
        }
    }
}

/** Opens this app's page in the system settings. */
fun launchAppSettings() {
    topActivity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
    )
}

/** Opens a mail app addressed to [email]; false when no app can send mail. */
fun email(email: String): Boolean = try {
    topActivity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    true
} catch (e: android.content.ActivityNotFoundException) {
    false
}
