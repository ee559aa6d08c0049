/*
 * Checks the phone's current Wi-Fi SSID and moves pairing on to the waiting-online page when
 * CfgnwHelper.checkNetSpotFutureCode accepts it. Each onResume asks IotCfgnwViewModel to query the
 * SSID into querySsidLoadingState. The observer set up in setupUI sends successful results, by
 * their action tag, to refreshUI. refreshUI warns when Wi-Fi is off, asks once for location
 * permission while the SSID is empty, and otherwise warns or navigates. The button opens system
 * Wi-Fi settings, and returning there triggers a fresh query through onResume.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.checkssid

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.activity.result.ActivityResultLauncher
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
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.requestPermissionLauncher

class IotCheckSsidFragment : BaseComponentFragment<CfgnwFragmentCheckSsidBinding>() {

    /**
     * Both view models are scoped to the activity, so this page shares their state with the other
     * pairing pages in it.
     */
    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()
    private val cfgnwViewModel by activityViewModels<IotCfgnwViewModel>()
    /**
     * Filled by querySsid in onResume and read by the observer in setupUI, and only results whose
     * state is "SUCCESS" are acted on; the data map carries the action tag and the SSID.
     */
    private val querySsidLoadingState =
        MutableLiveData<ScopeTaskResult<Map<String, String>>>()

    /**
     * Sent with each query and read back from the result map, so dealOnQuerySsid can tell which
     * request a result answers.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * Keeps the location dialog to at most one showing per fragment instance, even though every
     * resume queries again.
     */
    private var isPermissionChecked = false
    // Set once this page has navigated on to the waiting-online page
    private var isGotoNextPage = false

    /**
     * Created as a property so the launcher is registered before the fragment starts. A grant only
     * logs, and the next resume's query picks up the SSID.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = requestPermissionLauncher(
        onGranted = {
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
        },
        onDenied = {
            val somePermissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
            if (somePermissionPermanentlyDenied) {
                // appSettingLauncher is declared below, but it is already initialized by the time
                // this denial callback can run.
                appSettingLauncher.launch()
            }
        }, onShowRequestRationale = {
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale")
        }
    )

    /**
     * Both callbacks are empty, so the refresh after returning from settings comes from onResume.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {}
    private val appSettingLauncher = registerForLaunchAppSettingsResult {}

    private val onLeftBtnClickListener = { _: View ->
        navigateUp()
    }

    override fun onViewCreated(root: View) {
        if (isGotoNextPage) {
            // 跳转下个页面，处理 CheckSsid 页面，直接退出
            navigateUp()
        } else {
            setupUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from Wi-Fi or app settings, and the result
        // arrives through the observer.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    private fun dealOnQuerySsid(action: String, ssid: String) {
        when (action) {
            QUERY_SSID_ACTION_REFRESH -> {
                refreshUI(ssid)
            }
            QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID -> {
            }
        }
    }

    private fun refreshUI(ssid: String) {
        // With Wi-Fi off the method stops here, so neither the permission dialog nor navigation is
        // reached.
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo<IotCheckSsidFragment> { getString(R.string.key_confignet_input_wifi_network_error) }
            return
        }

        // Show permission request to get ssid
        if (ssid.isEmpty() && !isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            isPermissionChecked = true  // only check once
            showLocationPermissionDialog()
            return
        }

        // The invalid-SSID alert is skipped while isFirstVisible() returns true.
        if(!CfgnwHelper.checkNetSpotFutureCode(ssid) && !isFirstVisible()) {
            alertInfo<IotCheckSsidFragment> { getString(R.string.key_confignet_check_ssid_invalid_net_spot) }
        }
        else if(CfgnwHelper.checkNetSpotFutureCode(ssid)) {
            // Set before navigating, so that when the view is rebuilt on the way back,
            // onViewCreated pops this page too.
            isGotoNextPage = true
            navigate(R.id.cfgnw_action_cfgnw_iotcheckssidfragment_to_cfgnw_iotwaitingonlinefragment)
        }
    }

    private fun setupUI() {

        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // Missing keys in cfgnwStrMap fall back to empty text, and the link click handler is
        // empty.
        binding.cfgnwCheckSsidContent.setupSpanClickableTv(
                R.color.theme_link_color,
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_PREFIX"] ?: "",
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_CONTENT"] ?: "") {

        }

        // The button does no check itself; the check runs on the next resume.
        binding.cfgnwCheckSsidNextBtn.setOnClickListener {
            launchWifiSettingsLauncher.launch()
        }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view. A new observer
        // gets the latest LiveData value straight away.
        querySsidLoadingState.observe(viewLifecycleOwner) {
            if (it?.state == "SUCCESS") {
                val action = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid = DataFormatUtil.parseParamAsString(it?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(
            (parentFragmentManager),
                viewLifecycleOwner
        )
        .setContentText(getString(R.string.key_confignet_check_location_permission))
        .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
        .setNegativeTextName(getString(R.string.key_base_cancel))
        .setOnPositive {
            it.dismiss()
            // The permission is requested directly; if it turns out to be permanently denied, the
            // user is sent to app settings.
            val somePermissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
            // The flag above is only logged; the request is launched either way, and a denial is
            // handled in the launcher's callbacks.
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }.setOnNegative {
            it.dismiss()
        }
        .show()
    }
}
