/*
 * Collects the Wi-Fi name and password for network setup and sends the user to the next pairing
 * step. Each resume asks CfgnwViewModel to query the current SSID into querySsidLoadingState. The
 * observer registered in setupUI hands each successful result to refreshUI. refreshUI fills the
 * fields from the query, the shared view model or the password CfgnwHelper stored for that SSID.
 * If the SSID is still empty, it prompts for location service and then location permission, each
 * at most once per fragment instance. The Next button passes a password check and an SSID check
 * before gotoNextPage saves the pair and navigates by pairMode.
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
import com.mivizo.logger.YRLog
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentInputWifiBinding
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
import com.dylanc.longan.requestPermissionLauncher
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult

class InputWifiFragment : BaseComponentFragment<CfgnwFragmentInputWifiBinding>() {

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    private val cfgnwViewModel: CfgnwViewModel by activityViewModels()

    /**
     * Carries the query result. Its data map is read under the keys
     * "CFGNW_VM_KEY_QUERY_SSID_ACTION" and "CFGNW_VM_KEY_QUERY_RESULT_SSID", and only a "SUCCESS"
     * state is acted on.
     */
    private val querySsidLoadingState: MutableLiveData<ScopeTaskResult<Map<String, String>>> = MutableLiveData()

    /**
     * Action tag passed to querySsid and read back from the result, so dealOnQuerySsid knows which
     * request produced it.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"

    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * 是否请求过定位服务辅件检测
     */
    private var isLocalServiceChecked = false

    /**
     * 是否请求过定位权限检测
     */
    private var isPermissionChecked = false


    /**
     * 权限是否被拒绝过
     */
    private var isPermissionTemporaryDenied = false

    /**
     * The second lambda handles denial. App settings open only when isPermissionTemporaryDenied is
     * false, meaning no rationale was due just before the request. For example, if the rationale
     * flag was false at launch and the user denies, app settings open; if it was true, nothing
     * more happens.
     */
    private val requestPermissionLauncher = requestPermissionLauncher({
        YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
    }, {
        val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldShow")

        if (!isPermissionTemporaryDenied) {
            launchAppSettings()
        }
    }, {
        val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldShow")
    })

    /**
     * The callback is empty because returning from Wi-Fi settings resumes the fragment, and
     * onResume re-queries the SSID.
     */
    private val launchWifiSettingsLauncher = registerForLaunchWifiSettingsResult {
    }

    private var onLeftBtnClickListener: (View) -> Unit = { v ->
        navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from Wi-Fi, location or app settings, so a
        // network joined there appears in the SSID field.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }

    /**
     * Only the refresh action changes the UI. A result tagged CHECK_PERM_FOR_SSID is received but
     * ignored.
     */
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
        val isNetworkOk = NetUtil.isWifiEnable(application)
        if (!isNetworkOk) {
            // Returns before any field is touched, so no SSID or password is filled while Wi-Fi is
            // disabled.
            alertInfo(this) { getString(R.string.key_confignet_input_wifi_network_error) }
            return
        }

        // 获取展示过程中的相关数据
        var tempSsid = binding.cfgnwFragmentInputWifiSsid.text
        // An empty field falls back to the SSID and password kept in the shared view model, for
        // example ones saved before opening the help page.
        if (tempSsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.isNotEmpty()) {
            tempSsid = cfgSharedViewModel.cfgnwSsid
            binding.cfgnwFragmentInputWifiSsid.setText(tempSsid)
            if (binding.cfgnwFragmentInputWifiPassword.text.isNullOrEmpty()) {
                binding.cfgnwFragmentInputWifiPassword.setText(cfgSharedViewModel.cfgnwPassword)
            }
        }

        // 使用查询到的SSID
        if (ssid.isNotEmpty()) {
            // A non-empty queried SSID overrides both typed text and the value restored from the
            // shared view model.
            tempSsid = ssid
            binding.cfgnwFragmentInputWifiSsid.setText(tempSsid)
        }

        // 获取SSID对应的密码
        if (!tempSsid.isNullOrEmpty() && binding.cfgnwFragmentInputWifiPassword.text.isNullOrEmpty()) {
            // Fills the password only when the field is empty, so a password the user typed is
            // never replaced by the stored one.
            binding.cfgnwFragmentInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(tempSsid))
        }

        // 判断SSID是否为空
        if (tempSsid.isNullOrEmpty() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            // The flags let each prompt appear once. The first empty-SSID refresh with location
            // off shows the location dialog. A later refresh checks permission. After both have
            // been shown, nothing is prompted. Below API 23, an empty SSID shows the empty-SSID
            // dialog instead.
            if (!isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) { // 首先检测定位服务
                isLocalServiceChecked = true
                showLocationEnableDialog()
                return
            } else if (!isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 其次检测权限
                isPermissionChecked = true
                showLocationPermissionDialog()
                return
            }
        } else if (tempSsid.isNullOrEmpty()) {
            showSsidEmptyDialog()
        }

    }

    /**
     * An empty password does not block progress. The dialog lets the user confirm and continue
     * with the current fields.
     */
    internal fun onNextBtnClick(ssid: String, password: String?) {
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
            return
        }

        checkSsidBeforeGotoNextPage(ssid, password)
    }

    private fun checkSsidBeforeGotoNextPage(ssid: String, password: String) {
        // SSIDs that pass both CfgnwHelper checks go straight on. Otherwise a warning offers to
        // switch networks or continue anyway, and the 5G text takes precedence when both checks
        // fail.
        if (!CfgnwHelper.isNetworkOf5G(ssid) && !CfgnwHelper.checkNetSpotFutureCode(ssid)) {
            gotoNextPage(ssid, password)
            return
        }

        val promptRes = if (CfgnwHelper.isNetworkOf5G(ssid)) R.string.key_confignet_input_wifi_invalid_frequncy_ssid else R.string.key_confignet_input_wifi_host_ssid

        val prompt = getString(promptRes)
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_confignet_input_wifi_ssid_invalid))
            .setContentText(prompt)
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_switch_wifi))
            .setNegativeTextName_2(getString(R.string.key_confignet_input_wifi_next_btn))
            .setOnPositive {
                it.dismiss()
                // After the user switches networks in settings and returns, onResume re-queries
                // the SSID.
                launchWifiSettingsLauncher.launch()
            }
            .setOnNegative {
                it.dismiss()
                gotoNextPage(ssid, password)
            }
            .show()
    }

    /**
     * Storing the pair in CfgnwHelper lets refreshUI fill this SSID's password on a later visit.
     * The shared view model copy is kept for the following pages.
     */
    private fun gotoNextPage(ssid: String, password: String) {
        CfgnwHelper.updateSsidAndPassword(ssid, password)
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password

        // Only the exact pairMode "hot_spot" leads to the SSID check page. Any other value,
        // including an unset one, leads to the QR code page.
        if (cfgSharedViewModel.pairMode == "hot_spot") {
            navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_checkssidfragment)
        } else {
            navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_createqrcodefragment)
        }
    }

    /**
     * Called before opening the help page, so the fallback branch in refreshUI can put both values
     * back if the fields are empty on return.
     */
    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentInputWifiPassword.text
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        binding.apply {
            cfgnwFragmentInputWifiSsid.setTitle(getString(R.string.key_confignet_input_wifi_ssid_title))
            cfgnwFragmentInputWifiSsid.addOnRightTextClick { view, editBox ->
                launchWifiSettingsLauncher.launch()
            }

            cfgnwFragmentInputWifiPassword.setTitle(getString(R.string.key_confignet_input_wifi_password_title))

            // Keeps Next disabled while the SSID field is empty. The password field is not part of
            // this rule.
            cfgnwFragmentInputWifiNextBtn.enableWhenOtherTextNotEmpty(cfgnwFragmentInputWifiSsid.editText)

            cfgnwFragmentInputWifiNextBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A null field text is passed on as an empty string, so onNextBtnClick treats
                    // it as empty.
                    val ssid = cfgnwFragmentInputWifiSsid.text ?: ""
                    val password = cfgnwFragmentInputWifiPassword.text ?: ""
                    onNextBtnClick(ssid, password)
                }
            })

            // The clickable span saves the current input before navigating to the router settings
            // help page.
            cfgnwFragmentInputWifiContent.setupSpanClickableTv(R.color.theme_link_color, getString(R.string.key_confignet_input_wifi_learn_more), getString(R.string.key_confignet_input_wifi_content)) {
                restoreSsidAndPassword()
                this@InputWifiFragment.navigate(R.id.cfgnw_action_cfgnw_inputwififragment_to_cfgnw_routersettinghelpfragment)
            }
        }

        // Bound to the view lifecycle, so results arrive only while the view exists and the
        // observer is dropped with it.
        querySsidLoadingState.observe(viewLifecycleOwner) { stateData ->
            if (stateData?.state == "SUCCESS") {
                dealOnQuerySsid(DataFormatUtil.parseParamAsString(stateData?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION"),
                    DataFormatUtil.parseParamAsString(stateData?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID"))
            }
        }
    }

    private fun showLocationEnableDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_enable))
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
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
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_confignet_input_wifi_enter_ssid))
            .setOnPositive {
                it.dismiss()

                // Records the rationale state before the request. The denial callback reads it to
                // decide whether to open app settings.
                val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$shouldShow")
                isPermissionTemporaryDenied = shouldShow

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
            .setPositiveTextName_2(getString(R.string.key_base_confirm))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // 用户确认SSID和密码，继续处理Next按钮事件
                val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
                // Re-reads both fields instead of reusing the arguments given to onNextBtnClick,
                // so the current text is what gets checked.
                val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
                checkSsidBeforeGotoNextPage(ssid, password)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    /**
     * Has a single confirm button that only dismisses. The user is left to type the SSID by hand.
     */
    private fun showSsidEmptyDialog() {
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_common_dialog_tip_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
            .setPositiveTextName_2(getString(R.string.key_base_confirm))
            .setOnPositive {
                it.dismiss()
            }
            .show()
    }
}
