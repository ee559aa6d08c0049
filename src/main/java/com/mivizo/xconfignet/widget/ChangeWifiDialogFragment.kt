/*
 * Shows the Wi-Fi networks held by the activity-scoped ChangeWifiDialogViewModel as a list of
 * names with band tags, and returns the one the user taps as a fragment result.
 */
package com.mivizo.xconfignet.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

/**
 * The values that ChangeWifiDialogViewModel.wifiListScanType can hold; "system" is its default.
 */
const val WIFI_LIST_SCAN_TYPE_SYSTEM = "system"
const val WIFI_LIST_SCAN_TYPE_IOT_BLE = "iot_ble"

/**
 * Lists the networks of the activity's ChangeWifiDialogViewModel; the one the user picks goes
 * back as fragment result "change_wifi" with its SSID under "ssid".
 */
class ChangeWifiDialogFragment : DialogFragment() {
    /**
     * Scoped to the activity, so the list filled by the host is the one this dialog reads.
     */
    private val viewModel: ChangeWifiDialogViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The list is read once, so the index in the click handler points into the same list that
        // built the labels.
        val results = viewModel.wifiScanResults
        val names = results.map { result ->
            val bands = listOfNotNull(
                if (result.is24GHz()) "2.4G" else null,
                if (result.is5GHz()) "5G" else null
            )
            // The band tags depend on is24GHz and is5GHz; for example "Home" on both bands reads
            // "Home (2.4G/5G)", and with neither it reads just "Home".
            if (bands.isEmpty()) result.SSID else "${result.SSID} (${bands.joinToString("/")})"
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(names) { _, which ->
                parentFragmentManager.setFragmentResult("change_wifi", bundleOf("ssid" to results[which].SSID))
                safeDismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> safeDismiss() }
            .create()
    }

    fun safeDismiss() {
        // The dismiss happens only while the fragment is attached, and it is allowed even after
        // the state has been saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
