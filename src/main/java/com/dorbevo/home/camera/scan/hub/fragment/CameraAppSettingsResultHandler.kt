/*
 * Handles the app-settings result by showing the permission-denied dialog. If the property has not
 * created the fragment yet, it does nothing.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.activityresult.AppSettingsScope

private class CameraAppSettingsResultHandler(private val property: NeedHelpDialogFragmentProperty) :
    Function1<AppSettingsScope, Unit> {
    override fun invoke(scope: AppSettingsScope) {
        property.fragment?.showPermissionDeniedDialog()
    }
}
