// Stand-in for Longan (com.dylanc.longan, not served here): what a denied-permission callback may do next.
package com.dylanc.longan.activityresult

/** Given to a denial callback: opens the app's settings page. */
fun interface AppSettingsScope {
    fun launchAppSettings()
}

/** Given to a rationale callback: asks for the permission again. */
fun interface PermissionScope {
    fun requestPermissionAgain()
}
