// Stand-in for Longan (com.dylanc.longan, not served here): a permission launcher with granted, denied and rationale callbacks.
@file:JvmName("PermissionKt")

package com.dylanc.longan

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.dylanc.longan.activityresult.AppSettingsScope
import com.dylanc.longan.activityresult.PermissionScope
import com.dylanc.longan.activityresult.registerForRequestPermissionResult

fun ActivityResultCaller.requestPermissionLauncher(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.() -> Unit,
    onShowRequestRationale: PermissionScope.() -> Unit
): ActivityResultLauncher<String> = registerForRequestPermissionResult(onGranted, onDenied, onShowRequestRationale)
