/*
 * Supplies the error view for a LoadingStateView. It inflates the live error layout and underlines
 * the send-us-message text. It also exposes its activity, a prebuilt dialog and a retry callback,
 * so the separate action objects can act on them.
 */
package com.dorbevo.home.camera.player.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.dylanc.longan.addUnderline
import com.dorbevo.home.bean.camera.IpcType
import com.dorbevo.home.databinding.LayoutLiveErrorBinding
import com.dorbevo.home.util.DialogUtils

class LiveErrorViewDelegate(
    internal val activity: FragmentActivity,
    private val deviceType: IpcType,
    internal val tryAgain: Callback
) : LoadingStateView.ViewDelegate(ViewType.ERROR) {

    /**
     * Built once, when the delegate is constructed, from the activity and the device type's type
     * value. The show-dialog actions all reuse this one instance.
     */
    internal val dialog: DialogFragment =
        DialogUtils.createNotTurnWhiteDialogFragment(activity, deviceType.type)
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var binding: LayoutLiveErrorBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = LayoutLiveErrorBinding.inflate(inflater, parent, false)
        binding.sendUsMsg.addUnderline()
        return binding.root
    }

    fun interface Callback {
        operator fun invoke()
    }

    companion object
}
