/*
 * Reports and requests Android runtime permissions as a map from each requested permission string
 * to a status. Names are checked against the String constants on XXPermissions' Permission class,
 * which are read by reflection, and any name not found there is reported as "unavailable".
 * requestPermission first runs checkPermissions and asks the system only for the names still
 * "denied". It then fills that same result map from the request callbacks, which may upgrade a
 * refusal to "blocked". The current-activity variants take their context from YRActivityManager;
 * with no current activity they return null or never call the callback.
 */
package com.braderix.yrnative.permission

import android.app.Activity
import android.content.Context
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.braderix.yrnative.middleservice.YRNativeServiceController

object NativePermissionManager {
    private val className = this::class.java.name

    /**
     * 检查指定权限列表的授权状态。
     *
     * 说明：
     * - 返回的状态字符串："granted"（已授权）、"denied"(未授权) 或 "unavailable"（未在 Permission 中声明的权限）。
     */
    fun checkPermissions(context: Context, permissionList: List<String>): Map<String, String> {
        // Repeated names collapse into one key. Empty strings pass neither filter below, so they
        // never appear in the result. For example, ["", "x"] gives {"x": "unavailable"}.
        val result = mutableMapOf<String, String>()
        // 仅保留在 Permission 中声明的非空权限
        val declaredPermissions = filterDeclaredPermissions(permissionList)
        // 对于无效、未知的权限，返回为 unavailable
        val undeclaredPermissions = filterUndeclaredPermissions(permissionList)
        undeclaredPermissions.forEach {
            result[it] = "unavailable"
        }

        if (declaredPermissions.isEmpty()) {
            return result
        }

        // Fast path: when every declared permission is granted, no per-permission lookup is
        // needed.
        if (XXPermissions.isGranted(context, declaredPermissions)) {
            declaredPermissions.forEach {
                result[it] = "granted"
            }
            return result
        }

        // A null list from getDenied counts as nothing denied. Every declared name that is not in
        // the denied list is marked granted.
        val denied = XXPermissions.getDenied(context, declaredPermissions) ?: emptyList()
        denied.forEach { result[it] = "denied" }
        declaredPermissions.filterNot { it in denied }.forEach {
            result[it] = "granted"
        }
        YRLog.e(className, "-->> test result $result")

        return result
    }

    // 针对当前页面检测权限
    fun checkCurrentActivityPermissions(permissionList: List<String>): Map<String, String>? {
        YRActivityManager.getCurrentActivity()?.let {
            return checkPermissions(it, permissionList)
        }
        return null
    }

    /**
     * 获取 Permission 中定义的所有权限常量值。
     */
    fun getAllPermissionNames(): List<String> {
        val permissions = mutableListOf<String>()
        try {
            // Only String-typed fields are collected. They are read with a null receiver, so this
            // expects static constants.
            val fields = Permission::class.java.declaredFields
            if (fields.isEmpty()) {
                return permissions
            }
            fields.forEach { field ->
                if (String::class.java != field.type) {
                    return@forEach
                }
                try {
                    val value = field.get(null) as String
                    permissions.add(value)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }

        return permissions
    }

    /**
     * Membership is exact string equality against the reflected constant values.
     */
    fun filterDeclaredPermissions(permissions: List<String>): List<String> {
        val allDeclaredPermissions = getAllPermissionNames()
        return permissions.filter {
            it.isNotEmpty() && allDeclaredPermissions.contains(it)
        }
    }

    fun filterUndeclaredPermissions(permissions: List<String>): List<String> {
        val allDeclaredPermissions = getAllPermissionNames()
        return permissions.filter {
            it.isNotEmpty() && !allDeclaredPermissions.contains(it)
        }
    }

    fun requestPermission(
        context: Context,
        permissionList: List<String>,
        callback: (Map<String, String>) -> Unit
    ) {
        YRLog.e(className, "-->> test requestPermission permissionList $permissionList")
        // A mutable copy of the check result, so the request callbacks can overwrite the statuses
        // in place.
        val result = mutableMapOf<String, String>()
        .apply {
            putAll(checkPermissions(context, permissionList))
        }
        // Only "denied" entries are requested again; "granted" and "unavailable" entries keep
        // their status.
        val deniedPermissions = result
            .filter {
                it.value == "denied"
            }
            .map { it.key }
        YRLog.e(className, "-->> test requestPermission check result $result \n deniedPermissions $deniedPermissions")
        // Nothing to ask for, so the callback runs synchronously with the check result.
        if (deniedPermissions.isEmpty()) {
            callback.invoke(result)
            return
        }

        XXPermissions.with(context)
            .permission(deniedPermissions)
            .request(object : OnPermissionCallback {
                // Gathers the names reported by both onGranted and onDenied. The callback waits
                // until every requested name has been seen, so a partial grant reported in two
                // calls still produces one complete map.
                private val handledPermissions = mutableListOf<String>()
                private fun invokeCallbackIfComplete() {
                    if (handledPermissions.containsAll(deniedPermissions)) {
                        YRLog.e(YRNativeServiceController.TAG, "-->> test requestPermission invokeCallback result $result")
                        callback.invoke(result)
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    YRLog.e(
                        className,
                        "-->> test requestPermission onDenied permissions $permissions doNotAskAgain $doNotAskAgain"
                    )
                    handledPermissions.addAll(permissions)
                    permissions.forEach { permission ->
                        val forever = (context as? Activity)?.let {
                            XXPermissions.isPermanentDenied(it, permission)
                        } ?: doNotAskAgain
                        // For example, a permission with forever = true is stored as "blocked", a
                        // status checkPermissions itself never produces.
                        result[permission] = if (forever) {
                            "blocked"
                        } else {
                            "denied"
                        }
                    }
                    invokeCallbackIfComplete()
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    YRLog.e(className, "-->> test requestPermission onGranted permissions $permissions all granted $allGranted")
                    handledPermissions.addAll(permissions)
                    permissions.forEach {
                        result[it] = "granted"
                    }
                    invokeCallbackIfComplete()
                }

            })
    }

    /**
     * Unlike checkCurrentActivityPermissions, this has no return value, so a missing activity is
     * silent.
     */
    fun requestPermissionOnCurrentActivity(permissionList: List<String>, callback: (Map<String, String>) -> Unit) {
        YRActivityManager.getCurrentActivity()?.let {
            requestPermission(context = it, permissionList = permissionList, callback)
        }
    }
}
