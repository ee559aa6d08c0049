/*
 * Opens the image picker through the property's read launcher, which must be initialized first.
 */
package com.dorbevo.home.camera.scan.hub.fragment

private class ReadPermissionLaunchAction(private val property: NeedHelpDialogFragmentProperty) :
    Function0<Unit> {
    override operator fun invoke() = (property.readLauncher).launchForImage()
}
