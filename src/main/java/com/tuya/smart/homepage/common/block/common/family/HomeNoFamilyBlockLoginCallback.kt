/*
 * Login callback that acts only on logout: it tells the family service, if one is registered, to
 * update the toolbar with false. Login is a no-op.
 */
package com.tuya.smart.homepage.common.block.common.family

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService

class HomeNoFamilyBlockLoginCallback : AbsLoginEventService.LoginEventCallback {
    override fun onLogin() {

    }

    override fun onLogout() {
        val familyService: AbsFamilyService? =
            MicroContext.findServiceByInterface(AbsFamilyService::class.java.name)
        familyService?.updateToolbar(false)
    }

}
