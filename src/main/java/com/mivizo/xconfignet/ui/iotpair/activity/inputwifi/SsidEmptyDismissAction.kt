/*
 * Dialog action that only dismisses the dialog it is given, with no other effect.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

internal object SsidEmptyDismissAction : (BaseActionSuperDialog) -> Unit {
    override fun invoke(dialog: BaseActionSuperDialog) {
        dialog.dismiss()
    }
}
