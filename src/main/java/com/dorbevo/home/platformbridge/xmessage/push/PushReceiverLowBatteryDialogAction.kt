/*
 * A dialog action that only dismisses the dialog it is given and does nothing else.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

object PushReceiverLowBatteryDialogAction : (BaseActionSuperDialog) -> Unit {
    override fun invoke(dialog: BaseActionSuperDialog) {
        dialog.dismiss()
    }
}
