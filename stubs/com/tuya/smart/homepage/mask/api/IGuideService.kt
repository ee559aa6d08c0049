// Stand-in for the Tuya SDK (not served here): gives a fragment its guide layer API.
package com.tuya.smart.homepage.mask.api
import androidx.fragment.app.Fragment

interface IGuideService {
    /** Null when the fragment cannot have guides. */
    fun obtain(fragment: Fragment): GuideApi?
}
