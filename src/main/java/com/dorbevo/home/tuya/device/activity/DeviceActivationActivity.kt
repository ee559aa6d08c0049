/*
 * Lets the user choose which of a set of devices to activate, then passes the chosen ids on to the
 * Wi‑Fi password screen. onCreate fills the adapter with every id that has a cached bean, all of
 * them checked. It keeps the activate button's label and enabled state in step with the checked
 * items the adapter reports. A click collects the checked ids in list order and hands them to
 * InputWiFiPsdActivity.
 */
package com.dorbevo.home.tuya.device.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity
import com.dorbevo.home.databinding.ActivityDeviceActivationBinding
import com.dorbevo.home.tuya.device.adapter.ActivateDevice
import com.dorbevo.home.tuya.device.adapter.ActivateDeviceAdapter
import com.tuya.smart.home.sdk.TuyaHomeSdk

class DeviceActivationActivity : BaseBindingActivity<ActivityDeviceActivationBinding>() {

    private val adapter = ActivateDeviceAdapter()

    private val deviceIdsLazy = safeIntentExtras<Array<String>>("ids")

    private val deviceIds: Array<String> get() = deviceIdsLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.activatedevice_device_activation)

        // Every device starts checked, and an id without a cached bean is left out.
        val list = deviceIds.mapNotNull {
            TuyaHomeSdk.getDataInstance()?.getDeviceBean(it)?.let { bean -> ActivateDevice(bean, true) }
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(list)
        val text = getString(R.string.activatedevice_activate)
        // The listener receives the currently checked items. With none checked, the button is
        // disabled and gray; otherwise it shows the count, so three checked out of five gives the
        // text followed by (3).
        adapter.setOnCheckedListener {
            if (it.isNullOrEmpty()) {
                binding.activateButton.isEnabled = false
                binding.activateButton.text = text
                binding.activateButton.setBackgroundResource(R.drawable.button_gray_home_state_list_radius_22)
            } else {
                binding.activateButton.isEnabled = true
                binding.activateButton.text = "$text(${it.size})"
                binding.activateButton.setBackgroundResource(R.drawable.button_blue_state_list_radius_22)
            }
        }
        // The initial label assumes everything is checked and counts list.size.
        binding.activateButton.isEnabled = true
        binding.activateButton.text = "$text(${list.size})"
        binding.activateButton.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View) {
        // Only the ticked devices are activated, as the button counts them.
        val ids = adapter.currentList.filter { it.isChecked }.map { it.deviceBean.devId }
        // The ids keep the adapter's list order, which is the order of the extras minus any ids
        // without a bean.
        InputWiFiPsdActivity.startForDeviceIds(this, 2, "add_device", ids.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun start(list: List<String>) {
            // The "ids" key must match the one deviceIdsLazy reads. The list is stored as an array
            // because an array is the type read back.
            val bundle = bundleOf("ids" to list.toTypedArray())
            val intent = Intent(topActivity, DeviceActivationActivity::class.java).putExtras(bundle)
            topActivity.startActivity(intent)
        }
    }

}
