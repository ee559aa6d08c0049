/*
 * Rechecks the home security entrance whenever the family changes, but only while the home tab is
 * selected. The selection flag starts from the view's doesHomeTabSelected when the fragment
 * implements the security view, and from true otherwise. After that, onTabEnter and onTabLeave
 * keep it current. On destroy the object unregisters itself from the trigger service's lifecycle
 * and tab listeners.
 */
package com.tuya.smart.homepage.security

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.security.api.AbsHomeSecurityLogic
import com.tuya.smart.homepage.security.api.SecurityContract
import com.tuya.smart.homepage.simple.OnFamilyChange
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService

class SecurityHomeFragmentLogic(fragment: Fragment?, private val presenter: SecurityContract.Presenter): AbsHomeSecurityLogic() {

    companion object {
        private val TAG = SecurityHomeFragmentLogic::class.java.simpleName
    }

    private var securityView: SecurityContract.View<*>? = fragment as? SecurityContract.View<*>
    private var homepageTriggerService: AbsHomepageTriggerService? = MicroContext.findServiceByInterface(AbsHomepageTriggerService::class.java.name)
    private var homeTabSelected = true

    init {
        L.d(TAG, "securityView: $securityView")
        // Falls back to true when the fragment is null or is not a SecurityContract.View.
        homeTabSelected = securityView?.doesHomeTabSelected() ?: true
    }

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {
        SimpleFamilyIdLogic(fragment, object : OnFamilyChange {
            override fun onFamilyChange(familyId: Long) {
                // Family changes that arrive after onTabLeave are ignored until onTabEnter, and
                // entering the tab does not itself trigger a recheck.
                if (homeTabSelected && familyId != 0L) {
                    presenter.checkHomeSecurityEntrance(familyId, null)
                }
            }
        }).addListener()
    }

    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {

    }

    override fun onFragmentOnDestroy(activity: Activity, fragment: Fragment) {
        homepageTriggerService?.unregisterLifecycleListener(this)
        homepageTriggerService?.unregisterTabChangedListener(this)
    }

    override fun onTabEnter(activity: Activity?) {
        L.d(TAG, "onTabEnter")
        homeTabSelected = true
    }

    override fun onTabLeave(activity: Activity?) {
        L.d(TAG, "onTabLeave")
        homeTabSelected = false
    }
}
