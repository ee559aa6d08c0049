/*
 * Gathers device and app identification into a string-keyed map and starts activities by intent
 * action. Failures are caught: missing package data leaves empty strings, and a failed launch
 * returns false.
 */
package com.braderix.yrnative.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build

object SystemToolUtil {

    fun getSystemInfo(context: Context): Map<String, Any> {
        // These stay "" if any package lookup below throws.
        var appVersionName = ""
        var appVersionCode = ""
        var appName = ""
        try {
            val packageInfo = getPackageInfo(context)
            appVersionName = packageInfo?.versionName ?: ""

            val pi: PackageInfo? = getPackageInfo(context)
            // longVersionCode exists only from API 28. When pi is null, Kotlin's null.toString()
            // stores the text "null".
            appVersionCode = (if (pi == null) null
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode
            else pi.versionCode)
                .toString()
            appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
        }
        val systemInfo = mutableMapOf<String, Any>().apply {
            // 操作系统版本代码
            this["system_version"] = Build.VERSION.SDK_INT
            this["phone_brand"] = Build.BRAND
            this["phone_model"] = Build.MODEL
            this["app_version"] = appVersionName
            this["app_version_code"] = appVersionCode
            this["app_name"] = appName
        }

        return systemInfo;
    }

    fun startActivityByAction(context: Context, action: String, block: Intent.() -> Unit): Boolean {
        if (action.isEmpty()) return false
        try {
            // NEW_TASK is set first so a non-Activity context can start the activity. The block
            // runs afterward, so it can add extras or replace the flags.
            val action = Intent(action)
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            block.invoke(action)
            // Failures such as having no matching activity are caught and return false.
            context.startActivity(action)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        try {
            // Flags 0 means no extra package details are requested.
            return  context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            return null
        }
    }
}
