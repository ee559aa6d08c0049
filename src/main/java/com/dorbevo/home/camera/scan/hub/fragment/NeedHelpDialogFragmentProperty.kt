/*
 * A delegated property that lazily creates one NeedHelpDialogFragment for its device type. It
 * holds the state that the launch actions and result handlers share: the fragment, both launchers
 * and the latest photo path.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import com.dylanc.longan.activityresult.MediaUriResultLauncher
import com.dylanc.longan.activityresult.SaveToUriLauncher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NeedHelpDialogFragmentProperty(private val deviceType: String) :
    ReadOnlyProperty<Any?, NeedHelpDialogFragment> {
    /**
     * Stays null until the first read, so the handlers skip their dialog before then.
     */
    internal var fragment: NeedHelpDialogFragment? = null
    internal lateinit var readLauncher: MediaUriResultLauncher
    internal lateinit var cameraLauncher: SaveToUriLauncher

    /**
     * Set only by the camera launch action; reading it earlier throws.
     */
    internal lateinit var photoPath: String

    // Creates the fragment on first access and reuses it afterwards.
    override fun getValue(thisRef: Any?, property: KProperty<*>): NeedHelpDialogFragment {
        return fragment ?: NeedHelpDialogFragment.newInstance(deviceType).also {
            fragment = it
        }
    }
}
