/*
 * A dialog action for accepting a device-sharing invitation. It closes the dialog first, then
 * answers with accept set to true, passing the lifecycleScope of the activity held in ac when
 * clicked.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import kotlin.jvm.internal.Ref

class PushReceiverDeviceSharingAcceptAction(
    private val receiver: PushReceiver,
    private val ac: Ref.ObjectRef<AppCompatActivity>,
    private val msgId: String,
    private val shareId: String
) : (BaseActionSuperDialog) -> Unit {

    override fun invoke(dialog: BaseActionSuperDialog) {
        dialog.dismiss()
        PushReceiver.respondToDeviceSharing(receiver, ac.element.lifecycleScope, msgId, shareId, true)
    }
}
