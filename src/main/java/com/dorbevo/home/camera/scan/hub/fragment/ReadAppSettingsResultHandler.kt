/*
 * Handles the app-settings result by showing the permission-denied dialog, but only if the
 * property has already created the fragment.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.activityresult.AppSettingsScope

private class ReadAppSettingsResultHandler(private val property: NeedHelpDialogFragmentProperty) :
    Function1<AppSettingsScope, Unit> {
    override fun invoke(scope: AppSettingsScope) {
        property.fragment?.showPermissionDeniedDialog()
    }
}
