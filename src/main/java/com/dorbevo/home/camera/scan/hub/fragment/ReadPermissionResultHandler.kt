/*
 * Handles the permission result by showing the permission-denied dialog; without a created
 * fragment it does nothing.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.activityresult.PermissionScope

private class ReadPermissionResultHandler(private val property: NeedHelpDialogFragmentProperty) :
    Function1<PermissionScope, Unit> {
    override fun invoke(scope: PermissionScope) {
        property.fragment?.showPermissionDeniedDialog()
    }
}
