/*
 * Decides whether the homepage shows the function-manager entry and the dashboard for the current
 * family. onCreate adds two boolean blocks that receive these flags. run builds a compose request
 * from two sub-requests and executes it on an IO thread. On success it derives both flags from the
 * current family's extra info and publishes them through the common logic service, then removes
 * this block from auto-start. The runnable given to the family-list request logs a failure and
 * publishes only the function-manager flag, based on whether the current home is the default one.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.common.block.common.data.CommonBooleanBlock
import com.tuya.smart.homepage.model.family.AvailableFamilyListRequest
import com.tuya.smart.homepage.model.family.ComposeMissionSuccessCallback
import com.tuya.smart.homepage.model.family.FamilyComposeRequest
import com.tuya.smart.homepage.model.family.FamilyExtraInfoMapRequest
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean
import com.tuya.smart.homepage.utils.FamilyHomeUtils
import java.util.concurrent.CountDownLatch

class HomeFamilyListBlock(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseLogicBlock(lifecycleOwner, "home_family_list") {

    /**
     * Fires "home_family_state_changed" with the flag under "show_func_manager", the key the
     * CommonBooleanBlock added in onCreate reads.
     */
    private fun notifyShowFunc(show: Boolean) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        )?.executeBlock(
            "home_family_state_changed",
            Bundle().apply { this.putBoolean("show_func_manager", show) })
    }

    private fun notifyShowDashboard(show: Boolean) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        )?.executeBlock(
            "home_dashboard_changed",
            Bundle().apply { this.putBoolean("show_dashboard", show) })
    }

    private fun removeFromAutoStart() {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        )?.removeAutoStart("home_family_list")
    }

    override fun onCreate(owner: LifecycleOwner) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        )?.apply {
            addLogic(CommonBooleanBlock(owner, "home_family_state_changed", "show_func_manager"))
            addLogic(CommonBooleanBlock(owner, "home_dashboard_changed", "show_dashboard"))
        }
    }

    override fun run(bundle: Bundle?) {
        // The latch count of 2 equals the number of sub-requests added below. Adding or removing a
        // request means changing this count as well.
        val request = FamilyComposeRequest.Builder(CountDownLatch(2))
            .add(AvailableFamilyListRequest(Runnable {
                // Fallback path: if the family service is missing, nothing is published. If the
                // business service or its default-family logic is missing, isDefaultHome becomes
                // false, so notifyShowFunc(true) shows the function manager.
                val familyService: AbsFamilyService? =
                    MicroContext.findServiceByInterface(AbsFamilyService::class.java.name)
                familyService?.let {
                    val businessService =
                        MicroContext.findServiceByInterface<AbsFamilyBusinessService>(AbsFamilyBusinessService::class.java.name)
                    val defaultFamilyLogic = businessService?.obtainDefaultFamilyLogic(context)
                    val isDefaultHome = defaultFamilyLogic?.isDefaultHome(
                        familyService.currentHomeId,
                        familyService.currentHomeName
                    ) ?: false
                    log("HomeFamilyListBlock", "request failed, is default home:$isDefaultHome")
                    notifyShowFunc(!isDefaultHome)
                }

            }))
            .add(FamilyExtraInfoMapRequest())
            .build()
        request.setOnComposeSuccess(object : ComposeMissionSuccessCallback {
            override fun onSuccess(bean: HomeComplexBean) {
                // Extra info is looked up by the current home's id, or by 0L when there is no
                // current family. If no entry matches, only "request error" is logged and neither
                // flag is published.
                bean.homeExtras?.get(bean.currentFamily?.homeId ?: 0L)?.let { extraInfo ->
                    val showFuncManager = FamilyHomeUtils.showHomeFuncManager(
                        context,
                        bean.availableFamilies,
                        bean.currentFamily,
                        extraInfo
                    )
                    // The dashboard flag is computed separately from the function-manager flag, so
                    // the two can differ; for example, the manager can be shown while the
                    // dashboard stays hidden.
                    notifyShowFunc(showFuncManager)
                    val infoCompleted =
                        FamilyHomeUtils.isFamilyInfoCompleted(
                            context,
                            bean.currentFamily,
                            extraInfo
                        )
                    log(
                        "HomeFamilyListBlock",
                        "compose success, show func:$showFuncManager, info complete:$infoCompleted"
                    )
                    notifyShowDashboard(infoCompleted)
                } ?: run { log("HomeFamilyListBlock", "request error") }
                // Runs after every success callback, even when no extra info matched, so this
                // block leaves auto-start once any compose succeeds.
                removeFromAutoStart()
            }
        })
        // The whole request, including its network work, runs on the IO executor rather than on
        // the calling thread.
        ThreadEnv.io().execute(request)
    }
}
