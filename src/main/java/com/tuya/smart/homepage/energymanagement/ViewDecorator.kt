/*
 * Wraps an optional delegate view, forwarding its context, fragment, activity and home-tab queries
 * to it, and adds logic that asks a guide service to show a guide mask over the energy management
 * entrance. A lifecycle observer is registered on the delegate's fragment at construction and
 * reacts to resume and destroy. Each resume, and each call that shows the entrance, re-checks
 * three conditions: home tab selected, entrance flagged visible, fragment resumed. The guide API
 * is looked up through MicroContext on first need and then cached. The entrance flag is the only
 * view state kept here; the show and hide calls set it before forwarding to the delegate.
 */
package com.tuya.smart.homepage.energymanagement

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract.Presenter
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract.View
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi

/**
 * 参考  [com.tuya.smart.homepage.election.ViewDecorator]
 */
internal class ViewDecorator(
        private val ctx: Context,
        private val delegateView: View<Presenter>?
) : View<Presenter> {
    companion object {
        private val TAG = "EnergyManagement" + ViewDecorator::class.java.simpleName
    }

    /**
     * Cached after the first successful lookup; while it is null, every mask request repeats the
     * service lookup.
     */
    private var mGuideApi: GuideApi? = null

    /**
     * 首页能源管理入口是否可见
     */
    private var mIsEnergyManagementEntranceShowing: Boolean = false

    private var mPresenter: Presenter? = null

    /**
     * 是否选中首页tab
     */
    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()

    init {
        if (this.delegateView == null) {
            L.w(TAG, "pls check why delegateView of EnergyManagementContract.View<EnergyManagementContract.Presenter> is null.")
        }
        // If the delegate has no fragment at this point, no observer is registered. The
        // should-show check also needs a fragment, so in that case the mask is never requested.
        fragment()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    // Passing the anonymous observer itself lets onDestroy unregister exactly this
                    // observer from the lifecycle that reported the event.
                    Lifecycle.Event.ON_DESTROY -> onDestroy(source, this)
                    else -> {
                        L.d(TAG, "some fragment lifecycle not implement yet.")
                    }
                }
            }
        })
    }

    /**
     * 接口实现
     */

    override fun context(): Context? = delegateView?.context()

    override fun doesHomeTabSelected(): Boolean = delegateView?.doesHomeTabSelected() ?: false

    override fun fragment(): Fragment? = delegateView?.fragment()

    override fun activity(): Activity? = delegateView?.activity()

    /**
     * 操作源头
     */

    private fun onResume() {
        L.v(TAG, "onResume")
        if (shouldShowEnergyManagementGuideMask()) {
            showEnergyManagementGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or EnergyManagement entrance is hidden.")
        }
    }

    private fun onPause() {
        L.v(TAG, "onPause")
    }

    private fun onDestroy(source: LifecycleOwner, observer: LifecycleObserver) {
        L.v(TAG, "onDestroy")
        source.lifecycle.removeObserver(observer)
    }

    private fun showEnergyManagementGuideMask() {
        L.v(TAG, "showEnergyManagementGuideMask")
        if (null == mGuideApi) {
            val guideService: AbsGuideService? =
                    MicroContext.findServiceByInterface(AbsGuideService::class.java.name)
            guideService?.apply {
                // obtain is only called when the delegate itself is a Fragment; otherwise
                // mGuideApi stays null and no mask is requested.
                if (delegateView is Fragment) mGuideApi =
                        obtain(delegateView)
            }
        }
        mGuideApi?.let {
            L.d(TAG, "requestShowGuideMaskLayer")
        } ?: L.w(TAG, "guideService.obtain() return mGuideApi is null， can't execute method-requestShowGuideMaskLayer。")
        mGuideApi?.requestShowGuideMaskLayer()
    }

    override fun hideEnergyManagementEntrance() {
        L.v(TAG, "hideEnergyManagementEntrance")
        mIsEnergyManagementEntranceShowing = false
        delegateView?.hideEnergyManagementEntrance()
    }

    override fun showEnergyManagementEntrance() {
        L.v(TAG, "showEnergyManagementEntrance")
        // The flag is set before the check so the condition below sees the entrance as visible.
        // The mask shows at once only if the fragment is already resumed; otherwise the next
        // ON_RESUME shows it.
        mIsEnergyManagementEntranceShowing = true
        delegateView?.showEnergyManagementEntrance()

        if (shouldShowEnergyManagementGuideMask()) {
            showEnergyManagementGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    /**
     * View<Presenter>
     */
    override fun setPresenter(presenter: Presenter) {
        L.v(TAG, "setPresenter")
        this.mPresenter = presenter
    }

    private fun shouldShowEnergyManagementGuideMask(): Boolean {
        // Elvis binds tighter than &&, so a missing fragment counts as not resumed: tab selected,
        // entrance showing and fragment null gives false.
        return mIsHomeTabSelected
                && mIsEnergyManagementEntranceShowing
                && fragment()?.isResumed ?: false
    }
}
