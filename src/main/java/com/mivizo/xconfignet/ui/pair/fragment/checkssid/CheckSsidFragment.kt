/*
 * Guides the user onto a device's Wi-Fi hotspot and checks the phone's current SSID each time the
 * screen resumes. onResume asks the activity-scoped CfgnwViewModel to query the SSID into
 * querySsidLoadingState. The observer set up in setupUI reads the action and SSID from the result
 * map and passes refresh results to refreshUI. refreshUI warns when Wi-Fi is off, offers a
 * location-permission dialog once when the SSID is empty without fine location permission, and
 * otherwise checks the SSID with CfgnwHelper, moving to the waiting-online screen on a match. The
 * next button opens the system Wi-Fi settings, and returning from them resumes the fragment, which
 * repeats the query.
 */
package com.mivizo.xconfignet.ui.pair.fragment.checkssid

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCheckSsidBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.dylanc.longan.application
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.launchAppSettings
import com.dylanc.longan.requestPermissionLauncher

class CheckSsidFragment : BaseComponentFragment<CfgnwFragmentCheckSsidBinding>() {
    /**
     * Both view models are scoped to the activity, so the SSID query and the string map are shared
     * with the other pairing screens.
     */
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val cfgnwViewModel by activityViewModels<CfgnwViewModel>()

    /**
     * Filled by cfgnwViewModel.querySsid and observed from setupUI, which runs in onViewCreated
     * before the first onResume query.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()

    /**
     * Set as soon as the permission dialog is shown, so later resumes with an empty SSID don't
     * show it again for this fragment instance.
     */
    private var isPermissionChecked: Boolean = false
    /**
     * Set just before navigating forward; if this fragment's view is created again, onViewCreated
     * pops it instead of rebuilding the form.
     */
    private var isGotoNextPage: Boolean = false

    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * Only the refresh action changes the UI; the permission-check action is accepted but does
     * nothing here.
     */
    private fun dealOnQuerySsid(action: String, newSsid: String) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(newSsid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {
        }
    }

    private fun refreshUI(newSsid: String) {
        // Wi-Fi is checked first, so an empty SSID caused by disabled Wi-Fi shows the network
        // error rather than the permission dialog.
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo { getString(R.string.key_confignet_input_wifi_network_error) }
            return
        }

        // An empty SSID is treated as a sign that fine location permission is missing, since
        // Android withholds the SSID from apps without it.
        if (newSsid.isNullOrEmpty() && !isPermissionChecked && ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            isPermissionChecked = true
            showLocationPermissionDialog()
        } else {
            // The invalid-hotspot alert is skipped while isFirstVisible() returns true, so a user
            // who hasn't switched networks yet isn't warned at once.
            if (CfgnwHelper.checkNetSpotFutureCode(newSsid) || isFirstVisible()) {
            } else {
                alertInfo { getString(R.string.key_confignet_check_ssid_invalid_net_spot) }
            }

            // Example: a matching SSID skips the alert above and navigates forward; a non-matching
            // SSID on a later resume shows the alert and stays here.
            if (CfgnwHelper.checkNetSpotFutureCode(newSsid)) {
                isGotoNextPage = true
                navigate(R.id.cfgnw_action_cfgnw_checkssidfragment_to_cfgnw_waitingonlinefragment)
            }
        }
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(drawable = R.drawable.common_ic_nav_return_off, onBtnClick = onLeftBtnClickListener)
        }

        // The child text is drawn as a link in the theme link colour inside the content text; both
        // come from the shared string map and default to empty when a key is absent.
        binding.cfgnwCheckSsidContent.setupSpanClickableTv(
            spanTextColor = R.color.theme_link_color,
            childText = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_PREFIX"]
                ?: "",
            content = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_CONTENT"]
                ?: "",
            onSpanClick = {

            }
        )

        // On return from the Wi-Fi settings screen, onResume runs and the SSID is queried again.
        binding.cfgnwCheckSsidNextBtn.setOnClickListener {
            launchWifiSettingsLauncher.launch()
        }

        // Only SUCCESS results are handled; results in any other state are ignored.
        querySsidLoadingState.observe(viewLifecycleOwner) { result ->
            if (result?.state == "SUCCESS") {
                val action =
                    DataFormatUtil.parseParamAsString(
                        result.data,
                        "CFGNW_VM_KEY_QUERY_SSID_ACTION"
                    )

                val newSsid =
                    DataFormatUtil.parseParamAsString(
                        result?.data,
                        "CFGNW_VM_KEY_QUERY_RESULT_SSID"
                    )

                dealOnQuerySsid(action, newSsid)
            }
        }
    }

    /**
     * Created in a property initializer, so registration happens while the fragment is being
     * constructed, before it starts, as activity-result registration requires.
     */
    private val requestPermissionLauncher = requestPermissionLauncher(
        onGranted = {
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
        },
        onDenied = {
            val showRequestRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            val somePermissionPermanentlyDenied = !showRequestRationale
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
            if (somePermissionPermanentlyDenied) {
                // No rationale after a denial is taken to mean permanent denial, so the app
                // settings page opens for the user to grant location there.
                launchAppSettings()
            }
        },
        onShowRequestRationale = {
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale")
        })

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()

                // This value is only logged; the permission request below is launched either way.
                val showRequestRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                val somePermissionPermanentlyDenied = !showRequestRationale
                XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")

                // The permission is requested directly; if it turns out to be permanently denied,
                // the app settings page opens.
                requestPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }.setOnNegative {
                it.dismiss()
            }.show()
    }

    private val launchWifiSettingsLauncher =
        registerForLaunchWifiSettingsResult {

        }

    /**
     * The toolbar's back button pops this destination.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onViewCreated(rootView: View) {
        if (isGotoNextPage) {
            navigateUp()
            return
        }

        setupUI()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from Wi-Fi or app settings, so the SSID check
        // repeats after each change.
        cfgnwViewModel.querySsid(
            action = QUERY_SSID_ACTION_REFRESH,
            loadingState = querySsidLoadingState
        )
    }

}
