/*
 * Implements the home menu API by wrapping the fragment in a ViewDecorator and building a
 * HomePageMenuPresenter that runs its use cases on a thread-pool scheduler. Most calls forward to
 * that presenter. checkHomeMenuEntrance also records the home id that the multi-camera navigation
 * needs, so it should be called first.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.menu.api.HomePageMenuApi
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.security.HomeMenuLogic

class HomePageMenuPlugin(fragment: Fragment?) : HomePageMenuApi {

    private var mPresenter : HomePageMenuContract.Presenter? = null
    private var currentHomeId: Long = 0

    init {
        L.d(TAG, "Construct HomePageMenuPlugin.")

        // as? yields null when the fragment is null or does not implement the view contract,
        // rather than throwing.
        val deco = ViewDecorator(fragment as? HomePageMenuContract.View<HomePageMenuContract.Presenter>)
        val handler = UseCaseHandler.get(UseCaseThreadPoolScheduler())
        mPresenter = HomePageMenuPresenter(handler, deco)
    }

    override fun checkHomeMenuEntrance(homeId: Long) {
        currentHomeId = homeId
        mPresenter?.checkHomeElectionGatewayEntrance(homeId)
        mPresenter?.checkHomeEnergyManagementEntrance(homeId, null)
        mPresenter?.checkHomeSecurityEntrance(homeId, null)
        mPresenter?.checkIpcPreviewEntrance(homeId)
    }

    override fun gotoHomeMutliIpcPage(context: Context) {
        // Zero means no home has been checked yet, and navigation is skipped silently.
        if (0L != currentHomeId) {
            val bundle = Bundle()
            bundle.putLong("homeId", currentHomeId)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "camera_mutli_panel").putExtras(bundle))
        }
    }

    override fun provideHomePageMenuLogic(
        fragment: Fragment
    ): HomeMenuLogic {
        // mPresenter is set in init and never cleared here, so the assertion holds after
        // construction.
        return HomeMenuLogic(fragment, mPresenter!!)
    }

    override fun clearCurrentMenu() {
        mPresenter?.requestClearCurrentMenu()
    }

    override fun gotoHomeElectionGateway(context: Context) {
        // Throws ClassCastException unless the context is an Activity; the same holds for energy
        // management below.
        mPresenter?.gotoHomeElectionGateway(context as Activity)
    }

    override fun gotoHomeEnergyManagement(context: Context) {
        mPresenter?.gotoHomeEnergyManagement(context as Activity)
    }

    override fun gotoHomeSecurity(context: Context) {
        mPresenter?.gotoHomeSecurity(context)
    }

    override fun onDestory() {
        mPresenter?.onDestory()
    }

    companion object {
        private val TAG: String = HomePageMenuPlugin::class.java.simpleName
    }
}
