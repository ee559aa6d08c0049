/*
 * Activates a set of devices one at a time over Wi‑Fi through the Tuya multi-mode activator, and
 * shows each device's result in a list. onCreate builds one row per id and starts the first
 * activation. Each success or failure callback marks its row, advances activeIndex and starts the
 * next id, so only one activation runs at a time. After the last result the screen switches to a
 * finished state. The action button then returns straight to HomeActivity, because activeIndex
 * equals the number of ids; before that, it asks the user to confirm cancelling. The ids, ssid and
 * password arrive as intent extras written by start.
 */
package com.dorbevo.home.tuya.device.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.longan.finishToActivity
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityDeviceActivatingBinding
import com.dorbevo.home.home.activity.HomeActivity
import com.dorbevo.home.tuya.device.adapter.ActivateStatus
import com.dorbevo.home.tuya.device.adapter.ActivatingDevice
import com.dorbevo.home.tuya.device.adapter.DeviceActivatingAdapter
import com.dorbevo.home.util.DialogNewStyleUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.MultiModeActivatorBean

class DeviceActivatingActivity : BaseBindingActivity<ActivityDeviceActivatingBinding>() {

    private val adapter = DeviceActivatingAdapter()

    private val deviceIdsLazy = safeIntentExtras<Array<String>>(INTENT_KEY_DEVICE_IDS)

    private val deviceIds: Array<String> get() = deviceIdsLazy.value

    private val ssidLazy = safeIntentExtras<String>(INTENT_KEY_SSID)

    private val ssid: String get() = ssidLazy.value

    private val psdLazy = safeIntentExtras<String>(INTENT_KEY_PSD)

    private val psd: String get() = psdLazy.value

    /**
     * Index into deviceIds of the activation in progress. It equals deviceIds.size once every
     * device has reported, which is the condition onCancelClicked checks.
     */
    private var activeIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.activatedevice_please_wait, NavBtnType.NONE)

        // map, not mapNotNull, keeps one entry per id, and the entry is null when no cached bean
        // exists. This keeps list positions equal to deviceIds indexes, so notifyItemChanged can
        // use an id's index as the row position.
        val devices = deviceIds.map {
            TuyaHomeSdk.getDataInstance()?.getDeviceBean(it)?.let { bean -> ActivatingDevice(bean) }
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(devices)
        binding.actionButton.setOnClickListener { onCancelClicked(it) }

        // Starts the chain with the first id, so at least one id must be present in the extras.
        startActivation(deviceIds[activeIndex])
    }

    private fun startActivation(devId: String) {
        val bean = MultiModeActivatorBean()
        bean.devId = devId
        bean.ssid = ssid
        bean.pwd = psd
        bean.timeout = 30000L
        // Position of the device this listener reports for
        val startIndex = activeIndex

        // Each call starts one activation, and the listener below starts the next one, so devices
        // are activated strictly in order.
        TuyaHomeSdk.getActivator().newMultiModeActivator().startWifiEnable(bean, object : IMultiModeActivatorListener {

            override fun onSuccess(deviceBean: DeviceBean?) {
                updateStatus(ActivateStatus.ACTIVATED)
            }

            override fun onFailure(code: Int, msg: String?, handle: Any?) {
                updateStatus(ActivateStatus.ACTIVATE_FAILED)
            }

            private fun updateStatus(status: ActivateStatus) {
                if (startIndex >= deviceIds.size) return
                // Results that arrive after the screen is closing are ignored.
                if (isFinishing || isDestroyed) return
                // The row to change is found by devId, while the refresh below uses the captured
                // position.
                adapter.currentList.find { it?.deviceBean?.devId == devId }?.apply { this.status = status }
                adapter.notifyItemChanged(startIndex)
                // Advancing before the branch lets the else path start deviceIds[activeIndex],
                // which is the next id. With three ids, the results at startIndex 0 and 1 start
                // ids 1 and 2. The result at 2 shows the finished state and leaves activeIndex at
                // 3.
                activeIndex++
                if (startIndex >= deviceIds.size - 1) {
                    binding.actionButton.setText(R.string.dorbevo_done)
                    updateToolbar {
                        title = getString(R.string.activatedevice__activation_complete)
                        binding.actionButton.setBackgroundResource(R.drawable.button_blue_state_list_radius_22)
                        rightIcon(R.drawable.close_icon_black) {
                            finishToActivity(HomeActivity::class.java)
                        }
                    }
                    binding.tipText.visibility = View.GONE
                } else {
                    // The button and tip are reset to the in-progress look while the next device
                    // runs.
                    startActivation(deviceIds[activeIndex])
                    binding.actionButton.setText(R.string.dorbevo_cancel)
                    binding.actionButton.setBackgroundResource(R.drawable.button_black_state_list_radius_22)
                    binding.tipText.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun onCancelClicked(it: View) {
        // Once every device has reported, the button leaves without asking; otherwise a confirm
        // dialog is shown first.
        if (activeIndex == deviceIds.size) {
            finishToActivity(HomeActivity::class.java)
        } else {
            DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
                R.string.activatedevice_cancel_activation, R.string.activatedevice_cancel_dialog_msg,
                R.string.alert_action_not_now, R.string.dorbevo_cancel,
                object : DialogNewStyleUtil.OnClickConfirmButtonListener {
                    override fun onConfirm4() {
                        finishToActivity(HomeActivity::class.java)
                    }
                    override fun onCancel3() { }
                })
        }
    }

    companion object {

        private const val INTENT_KEY_SSID = "INTENT_KEY_SSID"

        private const val INTENT_KEY_PSD = "INTENT_KEY_PSD"

        private const val INTENT_KEY_DEVICE_IDS = "INTENT_KEY_DEVICE_IDS"

        @JvmStatic
        fun start(ssid: String, psd: String, ids: Array<String>) {
            // These keys must match those read by the safeIntentExtras fields.
            val bundle = bundleOf(INTENT_KEY_DEVICE_IDS to ids, INTENT_KEY_SSID to ssid, INTENT_KEY_PSD to psd)
            val intent = Intent(topActivity, DeviceActivatingActivity::class.java).putExtras(bundle)
            topActivity.startActivity(intent)
        }
    }
}
