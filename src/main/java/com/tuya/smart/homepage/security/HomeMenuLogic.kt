/*
 * Decides through the presenter which home menu entrances to check, based on the current family id
 * and on device data events. On fragment creation it starts listening for family changes and
 * subscribes to home data, device add and device remove streams from the common logic service.
 * Each event restarts a two-second delay on the handler, so a burst of events collapses into one
 * check. When the delay ends, the entrance checks run for the current family, and destruction
 * clears any pending message. A family id of 0 means no family is known, and every check is
 * skipped then.
 */
package com.tuya.smart.homepage.security

import android.app.Activity
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.menu.api.AbsHomeMenuLogic
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.simple.OnFamilyChange
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic

class HomeMenuLogic(private val fragment: Fragment, private val presenter: HomePageMenuContract.Presenter) :
    AbsHomeMenuLogic() {

    companion object {
        private val TAG = HomeMenuLogic::class.java.simpleName
    }

    private var homeMenuView: HomePageMenuContract.View<*>? = fragment as? HomePageMenuContract.View<*>

    /**
     * Built on first use, which onFragmentOnCreate triggers through addListener. A switch to a
     * nonzero family clears the current menu before rechecking the alarm and security entrance.
     */
    private val familyIdLogic by lazy {
        SimpleFamilyIdLogic(fragment, object : OnFamilyChange {
            override fun onFamilyChange(familyId: Long) {
                if (familyId != 0L) {
                    presenter.requestClearCurrentMenu()
                    presenter.checkHomeSecurityAlarm(familyId, null)
                    presenter.checkHomeSecurityEntrance(familyId, null)
                }
            }
        })
    }

    // 0: device data loaded, 1: device added or removed
    private val mHandler = object: Handler() {
        // Handler() with no looper binds to the looper of the thread that creates this object, so
        // the checks run on that thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                0 -> {
                    // Beyond checkShowEntranceAfterLoadDeviceData, message 0 adds only the IPC
                    // preview check.
                    checkShowEntranceAfterLoadDeviceData()
                    if (familyIdLogic.familyId != 0L) {
                        presenter.checkIpcPreviewEntrance(familyIdLogic.familyId)
                    }
                }
                1 -> {
                    // A device add or remove rechecks all four entrances, including security.
                    checkShowEntrance()
                }
            }
        }
    }

    private fun checkShowEntrance() {
        val familyId = familyIdLogic.familyId
        if (familyId != 0L) {
            presenter.checkHomeSecurityEntrance(familyId, null)
            presenter.checkHomeEnergyManagementEntrance(familyId, null)
            presenter.checkIpcPreviewEntrance(familyId)
            presenter.checkHomeElectionGatewayEntrance(familyId)
        } else {
            L.w(TAG, "not in current tab.")
        }
    }

    /**
     * Limited to the energy management and gateway entrances, and it does nothing when the family
     * id is 0.
     */
    fun checkShowEntranceAfterLoadDeviceData() {
        L.d(TAG, "checkShowEntranceAfterLoadDeviceData")
        val familyId = familyIdLogic.familyId
        if (familyId != 0L) {
            presenter.checkHomeEnergyManagementEntrance(familyId, null)
            presenter.checkHomeElectionGatewayEntrance(familyId)
        }
    }

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {
        familyIdLogic.addListener()
        val service = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        service?.addDataObserver("home_data", Observer<HomeDataWrapper> {
            L.d(TAG, "onDevicesReady")
            // Removing the pending message first debounces the events. For example, events at 0 s
            // and 1.5 s lead to a single check at 3.5 s.
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 2000)
        }, fragment)
        service?.addDataObserver("home_device_add", Observer<Int> {
            L.d(TAG, "onDevicesAdd")
            // Add and remove share message 1, so an add followed by a remove within 2 s still
            // produces one full check.
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 2000)
        }, fragment)
        service?.addDataObserver("home_device_remove", Observer<String> {
            L.d(TAG, "onDeviceRemoved, devId: $it")
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 2000)
        }, fragment)
    }

    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {
        L.d(TAG, "onFragmentOnResume")
        val familyId = familyIdLogic.familyId
        if (familyId != 0L) {
            // Only security is rechecked on resume, while the other entrances wait for device
            // events.
            presenter.checkHomeSecurityEntrance(familyId, null)
        }
    }

    override fun onFragmentOnDestroy(activity: Activity, fragment: Fragment) {
        // Drops both debounced messages so that no check reaches the presenter after the fragment
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onTabEnter(activity: Activity?) {
        L.d(TAG, "onTabEnter")
    }

    override fun onTabLeave(activity: Activity?) {
        L.d(TAG, "onTabLeave")
    }

}
