/*
 * Compares dotted version strings and reads the app's version name and code plus device build
 * fields. compareVersion compares segments pairwise, numerically where both parse and as strings
 * otherwise. It then counts leftover segments of the longer version only if they are positive or
 * non-numeric. The package lookups use the application object supplied by the longan library.
 */
package com.mivizo.base.utils

import android.content.pm.PackageManager
import android.os.Build
import com.dylanc.longan.application

object YRBundleShortVersion {

    // 比较两个版本号大小，返回1、0或-1
    fun compareVersion(version1: String, version2: String): Int {
        var ret = 0
        if (version1 == version2) {
            return ret
        }
        // Only the outer whitespace is trimmed, so "1.2" splits into ["1","2"].
        val v1 = version1.trim().split(".")
        val v2 = version2.trim().split(".")
        val minLen = Math.min(v1.size, v2.size)
        var diff = 0
        var i = 0
        while (i < minLen) {
            // non-numeric parts are compared as strings
            diff = try {
                v1[i].toInt() - v2[i].toInt()
            } catch (ex: NumberFormatException) {
                // String comparison is used if either segment is not an integer. For example, "10"
                // against "9a" gives negative, because '1' sorts before '9'.
                v1[i].compareTo(v2[i])
            }
            if (diff != 0) {
                break
            }
            i++
        }
        if (diff != 0) {
            return if (diff > 0) 1 else -1
        }
        // For "1.2.0" against "1.2" the leftover "0" returns 0, "1.2.1" returns 1, and "1.2.x"
        // returns 1. Blank segments, as in "1.2.", are skipped, and negative numbers are ignored.
        ret = if (v1.size > v2.size) {
            for (j in i until v1.size) {
                if (v1[j].isNotBlank()) {
                    try {
                        diff = v1[j].toInt()
                    } catch (ex: NumberFormatException) {
                        return 1
                    }
                    if (diff > 0) {
                        return 1
                    }
                }
            }
            0
        } else {
            for (j in i until v2.size) {
                if (v2[j].isNotBlank()) {
                    try {
                        diff = v2[j].toInt()
                    } catch (ex: NumberFormatException) {
                        return -1
                    }
                    if (diff > 0) {
                        return -1
                    }
                }
            }
            0
        }
        return ret
    }

    /**
     * @return ap show version.
     */
    fun getApVersion(): String? {

        val packageManager = application.packageManager;
        try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // null is returned only when the package lookup fails.
        return null
    }

    /**
     * @return ap version code.
     */
    fun getApVersionCode(): Int {

        val packageManager = application.packageManager;
        try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            // Returns -1 when the package cannot be found.
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    fun getDeviceBrand(): String? {
        return Build.BRAND
    }

    fun getDeviceModel(): String? {
        return Build.MODEL
    }

    fun getSystemVersion(): String? {
        return Build.VERSION.RELEASE
    }
}
