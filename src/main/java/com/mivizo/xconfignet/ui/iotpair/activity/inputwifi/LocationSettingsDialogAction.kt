/*
 * Dialog button action that closes the dialog first, then asks CfgnwHelper to open location
 * settings.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.xconfignet.utils.CfgnwHelper

internal object LocationSettingsDialogAction : (BaseActionSuperDialog) -> Unit {
    override fun invoke(dialog: BaseActionSuperDialog) {
        dialog.dismiss()
        CfgnwHelper.launchLocationSettings()
    }
}
