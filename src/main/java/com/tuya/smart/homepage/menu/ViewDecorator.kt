/*
 * Wraps an optional home menu delegate view, forwarding its context, fragment, activity and
 * home-tab queries to it. It records gateway, energy, ipc and security entrance visibility as
 * Boolean flags in the shared HomeMenuManager.data map of MutableLiveData. When an entrance
 * becomes visible, and again on each fragment resume, it asks a guide service to show a guide
 * mask. That happens only if the home tab is selected, that entrance's flag is true and the
 * fragment is resumed. The guide API is looked up through MicroContext, cached, and shared by both
 * mask paths. Lifecycle observation starts in the constructor and is removed on destroy.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.menu.api.HomePageMenuContract.Presenter
import com.tuya.smart.homepage.menu.api.HomePageMenuContract.View

/**
 * 参考  [com.tuya.smart.homepage.election.ViewDecorator]
 */
internal class ViewDecorator(
        private val delegateView: View<Presenter>?
) : View<Presenter> {
    companion object {
        private val TAG = "HomePage" + ViewDecorator::class.java.simpleName
    }

    /**
     * Shared by showGuideMask and showEnergyManagementGuideMask, so the first successful lookup
     * serves both; while it is null, each request retries the lookup.
     */
    private var mGuideApi: GuideApi? = null

    private var mPresenter: Presenter? = null

    init {
        if (this.delegateView == null) {
            L.w(TAG, "pls check why delegateView of EnergyManagementContract.View<EnergyManagementContract.Presenter> is null.")
        }
        // Without a fragment at construction no observer is added, and every should-show check
        // also returns false, so no mask is ever requested.
        fragment()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    // The observer passes itself so onDestroy can unregister exactly this
                    // instance.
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
        // The three checks run independently in this order, so one resume can issue up to three
        // mask requests to the same cached guide API.
        if (shouldShowIpcPreviewMask()) {
            showGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed. shouldShowIpcPreviewMask")
        }

        if (shouldShowSecurityGuideMask()) {
            showGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or Security entrance is is hidden.")
        }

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

    private fun showGuideMask() {
        L.v(TAG, "showGuideMask")
        if (null == mGuideApi) {
            val guideService: AbsGuideService? =
                    MicroContext.findServiceByInterface(AbsGuideService::class.java.name)
            guideService?.apply {
                // mGuideApi is only assigned when the delegate itself is a Fragment.
                if (delegateView is Fragment) mGuideApi =
                        obtain(delegateView)
            }
        }
        mGuideApi?.let {
            L.d(TAG, "requestShowGuideMaskLayer")
        } ?: L.w(TAG, "guideService.obtain() return mGuideApi is null， can't execute method-requestShowGuideMaskLayer。")
        mGuideApi?.requestShowGuideMaskLayer()
    }

    private fun showEnergyManagementGuideMask() {
        L.v(TAG, "showEnergyManagementGuideMask")
        if (null == mGuideApi) {
            val guideService: AbsGuideService? =
                MicroContext.findServiceByInterface(AbsGuideService::class.java.name)
            guideService?.apply {
                if (delegateView is Fragment) mGuideApi =
                    obtain(delegateView)
            }
        }
        mGuideApi?.let {
            L.d(TAG, "requestShowGuideMaskLayer")
        } ?: L.w(TAG, "guideService.obtain() return mGuideApi is null， can't execute method-requestShowGuideMaskLayer。")
        mGuideApi?.requestShowGuideMaskLayer()
    }

    /**
     * Only updates the gateway flag; this setter never requests a mask. The key must exist in the
     * map, or the !! throws. Setting a LiveData value must happen on the main thread.
     */
    fun onElectionGatewayEntranceVisible(visible: Boolean) {
        (HomeMenuManager.data["gateway"]!! as MutableLiveData<Boolean>).value =
                visible
    }

    /**
     * Hiding writes false and does nothing more. Showing writes true first, so
     * shouldShowEnergyManagementGuideMask reads the new value. Example: visible true, home tab
     * selected and fragment paused gives the warning, and the following ON_RESUME then shows the
     * mask.
     */
    fun onEnergyManagementEntranceVisible(visible: Boolean) {
        L.v(TAG, "showEnergyManagementEntrance")
        (HomeMenuManager.data["energy"]!! as MutableLiveData<Boolean>).value =
                visible

        if (visible && shouldShowEnergyManagementGuideMask()) {
            showEnergyManagementGuideMask()
        } else if (visible) {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    /**
     * Same pattern as the energy setter, applied to the ipc flag and routed through showGuideMask.
     */
    fun onIpcPreviewVisible(visible: Boolean) {
        (HomeMenuManager.data["ipc"]!! as MutableLiveData<Boolean>).value =
                visible
        if (visible && shouldShowIpcPreviewMask()) {
            showGuideMask()
        } else if (visible) {
            L.w(TAG, "Home tab is not select or fragment is not resumed. shouldShowIpcPreviewMask")
        }
    }

    /**
     * Same pattern again for the security flag; hiding only writes false and leaves any shown mask
     * alone.
     */
    fun onSecurityEntranceVisible(visible: Boolean) {
        (HomeMenuManager.data["security"]!! as MutableLiveData<Boolean>).value =
                visible
        if (visible && shouldShowSecurityGuideMask()) {
            showGuideMask()
        } else if (visible) {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    /**
     * View<Presenter>
     */
    override fun setPresenter(presenter: Presenter?) {
        // A null presenter is accepted and simply clears the stored one.
        this.mPresenter = presenter
    }

    /**
     * Each should-show check needs its key in the map and a non-null LiveData value; a flag that
     * was never set makes the !! throw. Because elvis binds tighter than &&, a null fragment
     * counts as not resumed.
     */
    private fun shouldShowEnergyManagementGuideMask() =
        mIsHomeTabSelected
            && (HomeMenuManager.data["energy"]!! as MutableLiveData<Boolean>).value!!
            && fragment()?.isResumed ?: false

    private fun shouldShowIpcPreviewMask() =
            mIsHomeTabSelected
                    && (HomeMenuManager.data["ipc"]!! as MutableLiveData<Boolean>).value!!
                    && fragment()?.isResumed ?: false

    private fun shouldShowSecurityGuideMask() =
            mIsHomeTabSelected
                    && (HomeMenuManager.data["security"]!! as MutableLiveData<Boolean>).value!!
                    && fragment()?.isResumed ?: false

    /**
     * 是否选中首页tab
     */
    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()
}
