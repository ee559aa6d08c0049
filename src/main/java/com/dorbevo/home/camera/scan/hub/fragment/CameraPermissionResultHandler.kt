/*
 * Handles the permission result by showing the permission-denied dialog. It does nothing while the
 * property holds no fragment.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.activityresult.PermissionScope

private class CameraPermissionResultHandler(private val property: NeedHelpDialogFragmentProperty) :
    Function1<PermissionScope, Unit> {
    override fun invoke(scope: PermissionScope) {
        property.fragment?.showPermissionDeniedDialog()
    }
}
