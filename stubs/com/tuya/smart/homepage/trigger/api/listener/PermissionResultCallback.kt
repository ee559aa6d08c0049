// Stand-in for the Tuya SDK (not served here): told of the answers to the home page's permission requests.
package com.tuya.smart.homepage.trigger.api.listener

import androidx.fragment.app.FragmentActivity

abstract class PermissionResultCallback(val activity: FragmentActivity) {
    abstract fun onRequestPermissionsResult(activity: FragmentActivity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    abstract fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
