// Stand-in for the Tuya SDK (not served here): the home page's rules about homes: when to show the home-management entrance and when a home's details count as filled in.
package com.tuya.smart.homepage.utils
import android.content.Context
import com.tuya.smart.api.MicroContext
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.model.family.bean.HomeExtraInfo

object FamilyHomeUtils {
    /**
     * Shown unless the user has only the untouched default home: one home (or none), with no
     * rooms and no devices. The home bundle's default-home rule decides when one is registered.
     */
    @JvmStatic
    fun showHomeFuncManager(context: Context, families: List<HomeBean>?, current: HomeBean?, extra: HomeExtraInfo): Boolean {
        if ((families?.size ?: 0) > 1) return true
        current ?: return false
        val logic = MicroContext.findServiceByInterface<AbsFamilyBusinessService>(AbsFamilyBusinessService::class.java.name)
            ?.obtainDefaultFamilyLogic(context)
        if (logic != null) return !logic.isDefaultHome(current.homeId, current.name)
        return extra.roomCount > 0 || extra.deviceCount > 0
    }

    /** A home is complete when it has a name, a place and at least one room. */
    @JvmStatic
    fun isFamilyInfoCompleted(context: Context, current: HomeBean?, extra: HomeExtraInfo): Boolean {
        current ?: return false
        val logic = MicroContext.findServiceByInterface<AbsFamilyBusinessService>(AbsFamilyBusinessService::class.java.name)
            ?.obtainDefaultFamilyLogic(context)
        if (logic != null) return logic.isHomeInfoCompleted(current)
        return !current.name.isNullOrBlank() && !current.geoName.isNullOrBlank() && extra.roomCount > 0
    }
}
