/*
 * A dialog action that rejects an IoT sharing invitation by shareId alone. It closes the dialog,
 * then answers false using the lifecycleScope of the activity in ac when clicked.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import kotlin.jvm.internal.Ref

class PushReceiverIotSharingRejectAction(
    private val receiver: PushReceiver,
    private val ac: Ref.ObjectRef<AppCompatActivity>,
    private val shareId: String
) : (BaseActionSuperDialog) -> Unit {

    override fun invoke(dialog: BaseActionSuperDialog) {
        dialog.dismiss()
        PushReceiver.respondToIotDeviceSharing(receiver, ac.element.lifecycleScope, shareId, false)
    }
}
