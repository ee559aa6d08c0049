/*
 * Keeps the current family id and pushes it to this observable block whenever the family is
 * switched, a member leaves or the family info is completed. onCreate seeds familyId from the
 * family service, adds companion blocks to the common logic service and only then registers three
 * listeners; onDestroy unregisters the same three before the base teardown. The shift observer
 * stores the new id, passes it to the family use case, dispatches it and then forwards the name.
 * The other family callbacks pack their arguments into Bundles and fire named blocks through the
 * common logic service. run re-dispatches the stored id on demand.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock
import com.tuya.smart.homepage.common.block.common.data.CommonBundleBlock
import com.tuya.smart.homepage.common.block.common.data.CommonIntBlock
import com.tuya.smart.homepage.common.block.common.data.CommonStringBlock
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase

class HomeFamilyBlock(lifecycleOwner: LifecycleOwner) :
    ObservableBaseLogicBlock<Long>(lifecycleOwner, "home_family") {

    /**
     * Resolved on first use; the `!!` throws NullPointerException at that moment if no
     * AbsFamilyService is registered.
     */
    private val familyService by lazy {
        MicroContext.getServiceManager().findServiceByInterface<AbsFamilyService>(
            AbsFamilyService::class.java.name
        )!!
    }

    private val familyBusinessService by lazy {
        MicroContext.getServiceManager()
            .findServiceByInterface<AbsFamilyBusinessService>(AbsFamilyBusinessService::class.java.name)!!
    }

    private val familyUC by lazy {
        UseCaseFactory.getAppUseCase<ITuyaFamilyUseCase>()
    }

    /**
     * Stays 0 until onCreate runs. onFamilyShift overwrites it, and the leave and info-complete
     * listeners and run dispatch whatever value it holds.
     */
    var familyId: Long = 0

    /**
     * Overwritten on every available-families notification. The matching block event carries a
     * null Bundle, so this bean is the only place those families and that home can be read.
     */
    val homeChangeBean by lazy { HomeChangeBean() }

    // Forwards family changes to the registered homepage blocks
    private val familyObserver by lazy {
        object : OnFamilyChangeExObserver2 {
            override fun onFamilyShift(id: Long, familyName: String?) {
                log("HomeFamilyBlock", "onFamilyShift => $id")
                // Stored before dispatching, so the leave or complete listeners that fire later
                // dispatch the new id rather than the old one.
                familyId = id
                familyUC.shiftFamily(id)
                dispatchDataChange(id)
                // Reuses the name callback below, so a shift also fires
                // "home_family_name_changed". A null name is put into the Bundle as null.
                onCurrentFamilyNameChanged(familyName)
            }

            override fun onCurrentFamilyNameChanged(familyName: String?) {
                log("HomeFamilyBlock", "onCurrentFamilyNameChanged => familyName:$familyName")
                // When no common logic service is found, the safe call skips the event and it is
                // lost without an error.
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                    ?.executeBlock("home_family_name_changed", Bundle().apply {
                        this.putString("name", familyName)
                    })
            }

            override fun onNotifyAvailableFamiliesChanged(
                families: MutableList<HomeBean>?,
                currentFamily: HomeBean?
            ) {
                log("HomeFamilyBlock", "onNotifyAvailableFamiliesChanged => currentFamily:$currentFamily")
                homeChangeBean.families = families
                homeChangeBean.home = currentFamily
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                    ?.executeBlock("home_available_family_changed", null)
            }

            override fun onNotifyNoneFamily() {
            }

            override fun onNotifyNoneFamily(whenFamilyRemove: Boolean) {
                log("HomeFamilyBlock", "onNotifyNoneFamily => whenFamilyRemove：$whenFamilyRemove")
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                    ?.executeBlock("home_no_family", Bundle().apply {
                    this.putBoolean("whenFamilyRemove", whenFamilyRemove)
                })
            }

            override fun onCurrentFamilyRemoved(familyId: Long, familyName: String?, byCurrentUser: Boolean) {
                log("HomeFamilyBlock", "onCurrentFamilyRemoved => familyID:$familyId")
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                    ?.executeBlock("home_current_family_removed", Bundle().apply {
                    this.putLong("familyId", familyId)
                    this.putString("familyName", familyName)
                    this.putBoolean("byCurrentUser", byCurrentUser)
                })
            }
        }
    }
    /**
     * Lazy, so register and unregister receive the same listener instance; a fresh lambda would
     * not match the registered listener on removal.
     */
    private val leaveObserver by lazy {
        OnLeaveFamilyListener { dispatchDataChange(familyId) }
    }
    private val infoCompleteObserver by lazy {
        OnFamilyCompleteListener { dispatchDataChange(familyId) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Read before the listeners are registered, so run and the listeners have a real id even
        // if no shift ever arrives.
        familyId = familyService.currentHomeId
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
            ?.apply {
                // This block passes itself to the available-family block, and the companion blocks
                // are added before any family callback can fire executeBlock for their keys.
                addLogic(HomeAvailableFamilyChangedBlock(this@HomeFamilyBlock, owner))
                addLogic(CommonIntBlock(owner, "home_leave_family", null))
                addLogic(CommonIntBlock(owner, "home_family_info_complete", null))
                addLogic(CommonStringBlock(owner, "home_family_name_changed", "name"))
                addLogic(CommonBundleBlock(owner, "home_current_family_removed"))
            }
        familyService.registerFamilyShiftObserver(familyObserver)
        familyBusinessService.registerFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService.registerLeaveFamilyListener(leaveObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        familyService.unRegisterFamilyShiftObserver(familyObserver)
        familyBusinessService.unregisterFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService.unregisterLeaveFamilyListener(leaveObserver)
        // The base teardown runs last, after every listener registered in onCreate has been
        // removed.
        super.onDestroy(owner)
    }

    private fun removeObserver() {
        familyService.unRegisterFamilyShiftObserver(familyObserver)
    }

    override fun run(bundle: Bundle?) {
        dispatchDataChange(familyId)
    }
}
