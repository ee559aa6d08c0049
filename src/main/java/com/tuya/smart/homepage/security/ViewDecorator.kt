/*
 * Requests the home-page guide mask only when the home tab is selected, the security entrance is
 * showing and the fragment is resumed. Show, hide and query calls go to the delegate view, and
 * show and hide also record the entrance state. Each fragment resume re-checks the same
 * conditions, and destroy removes the lifecycle hook.
 */
package com.tuya.smart.homepage.security

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.mask.api.IGuideService
import com.tuya.smart.homepage.security.api.SecurityContract

class ViewDecorator(private val ctx: Context, private val delegateView: SecurityContract.View<SecurityContract.Presenter>?) : SecurityContract.View<SecurityContract.Presenter> {
    /**
     * Set only by showSecurityEntrance and hideSecurityEntrance; one of the three conditions in
     * shouldShowSecurityGuideMask.
     */
    private var mIsSecurityEntranceShowing = false
    private var mPresenter: SecurityContract.Presenter? = null
    /**
     * Cached after the first non-null lookup in showSecurityGuideMask.
     */
    private var mGuideApi: GuideApi? = null

    private fun onDestroy(source: LifecycleOwner, observer: LifecycleObserver) {
        L.v(TAG, "onDestroy")
        // Removing the observer passed in stops further lifecycle callbacks to this decorator once
        // the fragment is destroyed.
        source.lifecycle.removeObserver(observer)
    }

    private fun onResume() {
        L.v(TAG, "onResume")
        if (shouldShowSecurityGuideMask()) {
            showSecurityGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or security entrance is hidden.")
        }
    }

    private fun showSecurityGuideMask() {
        L.v(TAG, "showSecurityGuideMask")
        // While still null, the lookup is retried on every call, so a missing service or a
        // non-Fragment delegate costs one lookup each time.
        if (mGuideApi == null) {
            val guideService: IGuideService? = MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)
            // The delegate itself must be a Fragment; the value of fragment() is not used here.
            mGuideApi = if (null != guideService && delegateView is Fragment) guideService.obtain(delegateView as Fragment)
                else null
        }


        if (null != mGuideApi) {
            L.d(TAG, "requestShowGuideMaskLayer")
        } else {
            L.w(TAG, "guideService.obtain() return mGuideApi is null，" + " can't execute method-requestShowGuideMaskLayer。")
        }

        mGuideApi?.requestShowGuideMaskLayer()
    }

    override fun hideSecurityEntrance() {
        L.v(TAG, "hideSecurityEntrance")
        mIsSecurityEntranceShowing = false
        delegateView?.hideSecurityEntrance()
    }

    override fun showSecurityEntrance() {
        L.v(TAG, "showSecurityEntrance")
        // Set before the check below, which would fail without it.
        mIsSecurityEntranceShowing = true
        delegateView?.showSecurityEntrance()

        if (shouldShowSecurityGuideMask()) {
            showSecurityGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    override fun setPresenter(presenter: SecurityContract.Presenter) {
        L.v(TAG, "setPresenter")
        mPresenter = presenter
    }

    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()

    override fun activity(): Activity? {
        return delegateView?.activity()
    }

    override fun context(): Context? {
        return delegateView?.context()
    }

    override fun doesHomeTabSelected(): Boolean {
        // A null delegate counts as not selected, which blocks the guide mask.
        return delegateView?.doesHomeTabSelected()?:false
    }

    override fun fragment(): Fragment? {
        return delegateView?.fragment()
    }

    private fun onPause() {
        L.v(TAG, "onPause")
    }

    private fun shouldShowSecurityGuideMask(): Boolean {
        // Example: tab selected and entrance shown but fragment paused gives false, and the next
        // ON_RESUME runs this check again.
        return (mIsHomeTabSelected && mIsSecurityEntranceShowing
                && fragment()?.isResumed == true)
    }

    companion object {
        private val TAG = "Security" + ViewDecorator::class.java.simpleName
    }

    init {
        if (null == delegateView) {
            L.w(TAG, "pls check why delegateView of " + "SecurityContract.View<SecurityContract.Presenter> is null.")
        }

        // Registered only if the delegate has a fragment at construction; otherwise a resume never
        // triggers the mask.
        fragment()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    Lifecycle.Event.ON_DESTROY -> onDestroy(source, this)
                    else -> L.d(TAG, "some fragment lifecycle not implement yet.")
                }
            }
        })
    }
}
