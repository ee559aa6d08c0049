/*
 * Collects the Wi-Fi SSID and password a device will be paired onto, then hands them to the next
 * pairing page. Each onResume asks CfgnwViewModel to query the current SSID, and the result comes
 * back through querySsidLoadingState. The observer set up in setupUI routes successful results
 * through dealOnQuerySsid into refreshUI, which fills the fields and, on Android 6 and later, asks
 * once each for the location service and the location permission. The Next button checks for an
 * empty password, then for a 5G SSID, then stores both values in the activity-scoped
 * CfgSharedViewModel before navigating according to its pairMode.
 */
package com.mivizo.xconfignet.ui.pair.fragment.inputwifi

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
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
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartInputWifiBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.CfgnwViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.dylanc.longan.application
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.requestPermissionLauncher

/**
 * 设备配网页
 * 主要功能：
 * 1）用于获取用户上次连接的WIFI名称，填入SSID栏；
 * 2）用于输入密码，开始通过ble/ap的方式扫描设备-热点
 *
 */
internal class SmartInputWifiFragment :
    BaseComponentFragment<CfgnwFragmentSmartInputWifiBinding>() {
    /**
     * Activity-scoped, so the SSID, password and pairMode written here are read by the other
     * pairing pages of the same activity.
     */
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()

    private val cfgnwViewModel by activityViewModels<CfgnwViewModel>()

    /**
     * Handed to cfgnwViewModel.querySsid on each resume and observed in setupUI; the data map
     * carries the action id and the resulting SSID under fixed keys.
     */
    private val querySsidLoadingState: MutableLiveData<ScopeTaskResult<Map<String, String>>> =
        MutableLiveData()

    /**
     * These flags are set and never cleared, so the location-service dialog and the permission
     * dialog each appear at most once per fragment instance, even though refreshUI runs on every
     * resume.
     */
    private var isLocalServiceChecked: Boolean = false
    private var isPermissionChecked: Boolean = false
    /**
     * Holds the rationale state captured just before the permission request, so onDenied can
     * compare against how things stood before this request.
     */
    private var isPermissionTemporaryDenied: Boolean = false

    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"


    /**
     * Re-querying on every resume means returning from Wi-Fi, app or location settings picks up a
     * newly connected network without any handling in the launcher callbacks.
     */
    override fun onResume() {
        super.onResume()
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(view: View) {
        setupUI()
    }

    private val requestPermissionLauncher =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.b(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = {
                val shouldShowRationale = this@SmartInputWifiFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.b(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=${shouldShowRationale}")
                if (!isPermissionTemporaryDenied) {//if had been denied, then android will not be display system permission dialog
                    // Opens this app's system settings only when the rationale flag was false
                    // before the request.
                    appSettingLauncher.launch()
                }
            },
            onShowRequestRationale = {
                val shouldShowRationale = this@SmartInputWifiFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.b(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=${shouldShowRationale}")
            }
        )

    /**
     * The result is ignored; the SSID refresh happens through onResume when the user comes back.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {

    }

    private val appSettingLauncher = registerForLaunchAppSettingsResult {

    }


    /**
     * Kept as a variable so the toolbar's left button action can be swapped; by default it pops
     * this page.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        binding.apply {
            cfgnwFragmentSmartInputWifiSsid.apply {
                setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
                addOnRightTextClick { _, _ ->
                    launchWifiSettingsLauncher.launch()
                }
            }

            cfgnwFragmentSmartInputWifiPassword.apply {
                setTitle(getString(R.string.key_confignet_input_wifi_password_title))
            }

            cfgnwFragmentSmartInputWifiNextBtn.apply {
                // The Next button stays disabled while the SSID field is empty, so onNextBtnClick
                // is normally reached with some SSID text.
                enableWhenOtherTextNotEmpty(cfgnwFragmentSmartInputWifiSsid.getEditText())

                setOnClickListener {
                    // Null field text becomes an empty string, so the rest of the flow only deals
                    // with non-null values.
                    onNextBtnClick(
                        cfgnwFragmentSmartInputWifiSsid.getText() ?: "",
                        cfgnwFragmentSmartInputWifiPassword.getText() ?: ""
                    )
                }
            }

            cfgnwFragmentSmartInputWifiContent.apply {
                setupSpanClickableTv(R.color.theme_link_color, getString(R.string.key_confignet_input_wifi_learn_more),
                    getString(R.string.key_confignet_input_wifi_content),
                    onSpanClick = {
                        restoreSsidAndPassword()
                        navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_routersettinghelpfragment)
                    }
                )
            }
        }

        querySsidLoadingState.observe(viewLifecycleOwner) {
            // Only a "SUCCESS" state is handled; any other state published to the LiveData is
            // dropped silently.
            if (it?.state == "SUCCESS") {//success
                dealOnQuerySsid(
                    DataFormatUtil.parseParamAsString(
                        it?.data,
                        "CFGNW_VM_KEY_QUERY_SSID_ACTION"
                    ),
                    DataFormatUtil.parseParamAsString(
                        it?.data,
                        "CFGNW_VM_KEY_QUERY_RESULT_SSID"
                    )
                )
            }
        }
    }

    /**
     * An empty password does not block pairing; it only adds a confirmation step before the same
     * SSID check.
     */
    fun onNextBtnClick(ssid: String, password: String?) {
        //check password
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
        } else {
            checkSsidBeforeGotoNextPage(ssid, password)
        }
    }

    private fun checkSsidBeforeGotoNextPage(ssid: String, password: String) {
        // The check works only from the SSID string. For a 5G match the user may switch networks
        // or continue anyway with the same values.
        if (CfgnwHelper.isNetworkOf5G(ssid)) {
            SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
                .setContentText(getString(R.string.key_confignet_input_wifi_invalid_frequncy_ssid))
                .setPositiveTextName(getString(R.string.key_confignet_input_wifi_switch_wifi))
                .setNegativeTextName(getString(R.string.key_confignet_input_wifi_next_btn))
                .setOnPositive {
                    it.dismiss()
                    launchWifiSettingsLauncher.launch()// page to wifi setting
                }
                .setOnNegative {
                    it.dismiss()
                    gotoNextPage(ssid, password)
                }.show()
        } else {
            //goto next page
            gotoNextPage(ssid, password)
        }
    }

    private fun gotoNextPage(ssid: String, password: String) {
        // Written before navigating so the destination page can read them from the shared view
        // model.
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password

        // "smart_ap" and "smart_ble" both lead to the SSID-check page; any other pairMode,
        // including an unset one, goes straight to scanning.
        if (cfgSharedViewModel.pairMode == "smart_ap") {
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartcheckssidfragment)

        } else if (cfgSharedViewModel.pairMode == "smart_ble") {
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartcheckssidfragment)

        }else {
            navigate(R.id.cfgnw_action_cfgnw_smartinputwififragment_to_cfgnw_smartscanningfragment)
        }
    }

    /**
     * Reached only on Android versions below 6, and shown on every refresh there while the SSID
     * stays empty.
     */
    private fun showSsidEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_common_dialog_tip_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setOnPositive {
                it.dismiss()
            }
            .show()
    }

    private fun showLocationEnableDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_enable))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                CfgnwHelper.launchLocationSettings()
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showLocationPermissionDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName(getString(R.string.key_confignet_input_wifi_enter_ssid))
            .setOnPositive {
                it.dismiss()
                // Captured before launch, because the rationale answer can change once the user
                // answers this request.
                isPermissionTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.b(javaClass.name, "-->> SmartInputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=${isPermissionTemporaryDenied}")
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showPasswordEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_confignet_input_wifi_password_empty_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_password_empty))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                // Reads both fields again from the binding, not from the values passed to
                // onNextBtnClick, so any edits made while the dialog was open are used.
                it.dismiss()
                //go on to pair device
                //check ssid before goto next page
                checkSsidBeforeGotoNextPage(
                    binding.cfgnwFragmentSmartInputWifiSsid.getText() ?: "",
                    binding.cfgnwFragmentSmartInputWifiPassword.getText() ?: ""
                )
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    /**
     * When Wi-Fi is off, only an alert is shown and nothing is filled in.
     */
    private fun refreshUI(ssid: String?) {
        //check network
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }
        // The SSID is resolved in priority order: typed text, then the shared view model's saved
        // SSID (only when the field is empty), then the queried SSID, which overrides both when it
        // is non-empty.
        var inputSsid = binding.cfgnwFragmentSmartInputWifiSsid.getText()
        if (inputSsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.length > 0) {
            inputSsid = cfgSharedViewModel.cfgnwSsid
            binding.cfgnwFragmentSmartInputWifiSsid.setText(inputSsid)
            // A saved password is restored only together with its saved SSID, and never over a
            // password the user has already typed.
            val savedPassword = cfgSharedViewModel.cfgnwPassword
            if (binding.cfgnwFragmentSmartInputWifiPassword.getText().isNullOrEmpty() && !savedPassword.isNullOrEmpty()) {
                binding.cfgnwFragmentSmartInputWifiPassword.setText(savedPassword)
            }
        }

        if (!ssid.isNullOrEmpty()) {
            binding.cfgnwFragmentSmartInputWifiSsid.setText(ssid)
            inputSsid = ssid
        }

        // Example: both fields are empty and the query returns "Office"; the SSID field shows
        // "Office" and the password field gets whatever CfgnwHelper.getSsidAndPassword returns for
        // "Office".
        if (!inputSsid.isNullOrEmpty()) {
            val password = binding.cfgnwFragmentSmartInputWifiPassword.getText()
            if (password.isNullOrEmpty()) {
                binding.cfgnwFragmentSmartInputWifiPassword.setText(
                    CfgnwHelper.getSsidAndPassword(
                        inputSsid
                    )
                )
            }
        }

        //如果SSID获取不到，需要检查定位开关及定位权限
        if (inputSsid.isNullOrEmpty()) {
            // An empty SSID on Android 6 and later is treated as a possible location problem. The
            // service check comes first and returns after its dialog, so the permission check
            // waits for a later refresh.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //针对系统版本大于Android 6及以上版本，检查是否打开定位以及检测定位权限情况
                //检测定位是否已经打开
                if (!isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) {
                    //未打开则请求打开定位
                    isLocalServiceChecked = true
                    showLocationEnableDialog()
                    return
                }
                //定位开关已打开,检面定位权限情况
                if (!isPermissionChecked && ContextCompat.checkSelfPermission(
                        application,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //当前未有定位权限则进行权限申请
                    isPermissionChecked = true
                    // The return skips nothing further now, but it keeps the permission dialog as
                    // the last action of this refresh.
                    showLocationPermissionDialog()
                    return
                }
            } else {
                showSsidEmptyDialog()
            }
        }
    }


    private fun dealOnQuerySsid(actionId: String?, ssid: String?) {
        // Only the refresh action changes the UI; other action ids, including unknown ones, are
        // ignored.
        when(actionId) {
            QUERY_SSID_ACTION_REFRESH -> {
                refreshUI(ssid)
            }

            QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID -> {

            }
        }
    }

    /**
     * Copies the raw field text, which may be null or empty, into the shared view model.
     */
    private fun restoreSsidAndPassword(){
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentSmartInputWifiSsid.getText()
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentSmartInputWifiPassword.getText()
    }




}
