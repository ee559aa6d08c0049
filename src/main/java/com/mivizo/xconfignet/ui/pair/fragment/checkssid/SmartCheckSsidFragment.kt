/*
 * A pairing screen that asks the user to join a particular Wi-Fi hotspot, then moves on to the
 * scanning page once the phone is on it. Each onResume asks the activity-scoped CfgnwViewModel to
 * query the current SSID. The result lands in querySsidLoadingState, is unpacked by the observer,
 * and passes through dealOnQuerySsid to refreshUI, which checks Wi-Fi state, location permission
 * and CfgnwHelper.checkSmartApFutureCode. Alongside this, setupUI starts a token query whose
 * result is kept in activatorToken and copied into cfgSharedViewModel.cfgnwToken just before
 * navigating forward.
 */
package com.mivizo.xconfignet.ui.pair.fragment.checkssid

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartCheckSsidBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.requestPermissionLauncher

class SmartCheckSsidFragment : BaseComponentFragment<CfgnwFragmentSmartCheckSsidBinding>() {

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private val cfgnwViewModel: CfgnwViewModel by activityViewModels()
    private val viewModel: PairViewModel by viewModels()

    /**
     * Filled by cfgnwViewModel.querySsid; on success its data map carries the echoed action and
     * the SSID under the keys read in setupUI.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    private val queryTokenLoadingState = MutableLiveData<ScopeTaskResult<String>>()
    /**
     * Passed to querySsid and read back from the result map, so the observer knows which request a
     * result answers.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"
    /**
     * Stays empty until the token query succeeds with non-empty data; if navigation happens first,
     * that empty value is what gets copied to the shared view model.
     */
    private var activatorToken: String = ""

    /**
     * Set just before navigating to the scanning page; when this view is created again,
     * onViewCreated then navigates up instead of rebuilding the screen.
     */
    private var isGotoNextPage = false
    /**
     * Keeps the location-permission dialog to one showing per fragment instance, although
     * refreshUI runs on every resume.
     */
    private var isPermissionChecked = false

    private val requestPermissionLauncher: ActivityResultLauncher<String> = requestPermissionLauncher(
        onGranted = {
            XLogHelper.i(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
        },
        onDenied = {
            val somePermissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.i(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
            if(somePermissionPermanentlyDenied)
                appSettingLauncher.launch()
        },
        onShowRequestRationale = {
            XLogHelper.i(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale")
        }
    )

    /**
     * The result callback is empty because returning from Wi-Fi settings triggers onResume, which
     * queries the SSID again.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {
    }

    private val appSettingLauncher = registerForLaunchAppSettingsResult {

    }

    private var onLeftBtnClickListener: ((v: View) -> Unit) = {
        navigateUp()
    }

    private fun dealOnQuerySsid(action:String, ssid:String){
        when(action){
            //刷新ssid
            QUERY_SSID_ACTION_REFRESH -> {
                refreshUI(ssid)
            }
            QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID -> {
                //通过UI刷新接口连带判断了是否需要申请权限
            }
        }
    }

    private fun refreshUI(ssid:String) {
        // With Wi-Fi off, no SSID check is made; the user only sees the network error alert.
        if(!NetUtil.isWifiEnable(application)){
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }

        // An empty SSID with location permission missing shows the dialog once; any later empty
        // SSID falls through to the hotspot check below.
        if(ssid.isEmpty()){
            if(!isPermissionChecked &&
                ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                !=  PackageManager.PERMISSION_GRANTED) {
                isPermissionChecked = true
                showLocationPermissionDialog()
                return
            }
        }

        // A failing SSID raises an alert only when the fragment is not on its first visible pass,
        // so the first resume on a wrong network stays silent while a return from Wi-Fi settings
        // on a wrong network shows the alert.
        if(!CfgnwHelper.checkSmartApFutureCode(ssid) && !isFirstVisible()){
            alertInfo {
                getString(R.string.key_confignet_check_ssid_invalid_net_spot)
            }
            return
        } else if(CfgnwHelper.checkSmartApFutureCode(ssid)) {
            isGotoNextPage = true
            cfgSharedViewModel.cfgnwToken = activatorToken
            navigate(R.id.cfgnw_action_cfgnw_smartcheckssidfragment_to_cfgnw_smartscanningfragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from Wi-Fi settings, app settings or the
        // permission request, so the check repeats each time.
        cfgnwViewModel.querySsid(action = QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    override fun onViewCreated(root: View) {
        // Returning to this destination after the forward navigation sends the user one step
        // further back.
        if(isGotoNextPage) {
            navigateUp()
            return
        }
        setupUI()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off,onLeftBtnClickListener)
        }

        binding.apply {
            // Texts come from the shared string map; a missing key leaves the text null.
            cfgnwSmartCheckSsidContent.text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT"]
            cfgnwSmartCheckSsidContent1.text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1"]
            cfgnwSmartCheckSsidNextBtn.setOnClickListener {
                // The button only opens Wi-Fi settings; moving forward happens later, when
                // onResume queries the SSID again.
                launchWifiSettingsLauncher.launch()
            }
        }

        // Only SUCCESS results are handled; any other state is ignored.
        querySsidLoadingState.observe(viewLifecycleOwner) { response ->
            if(response?.state == "SUCCESS") {
                val action = DataFormatUtil.parseParamAsString(response?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION")
                val ssid = DataFormatUtil.parseParamAsString(response?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                dealOnQuerySsid(action, ssid)
            }
        }

        queryTokenLoadingState.observe(viewLifecycleOwner) { response ->
            XLogHelper.i(javaClass.name, "-->> debug SmartCheckSsidFragment activatorToken ${response?.data}")
            if(response?.state == "SUCCESS") {
                // Null or empty data keeps the token already stored.
                if(!response?.data.isNullOrEmpty()){
                    activatorToken = response?.data ?: ""
                }
            } else if(response?.state == "START") {
            }
        }

        // Started every time setupUI runs, so each new view issues its own token query.
        viewModel.startQueryToken(queryTokenLoadingState)
    }

    private fun showLocationPermissionDialog() {
        // Positive requests the permission, and the result goes to the requestPermissionLauncher
        // callbacks; negative only dismisses, and isPermissionChecked keeps the dialog from
        // returning.
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                val somePermissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.i(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog somePermissionPermanentlyDenied=$somePermissionPermanentlyDenied")
                // The permission is requested directly; if it turns out to be permanently denied,
                // app settings are opened.
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()

    }
}
