/*
 * Lets the user enter the Wi-Fi SSID and password used for IoT pairing, then sends them on to the
 * next pairing screen. onViewCreated runs setupUI, which wires the fields and buttons and observes
 * querySsidLoadingState. Each onResume asks cfgnwViewModel.querySsid to fill that LiveData, and a
 * SUCCESS result flows through dealOnQuerySsid into refreshUI, which fills the fields or asks for
 * location service and permission. The Next button goes through onNextBtnClick, then
 * checkSsidBeforeGotoNextPage, then gotoNextPage. The activity-scoped cfgSharedViewModel holds the
 * typed values across screens.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.inputwifi

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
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
import com.mivizo.xconfignet.databinding.CfgnwFragmentInputWifiBinding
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
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.requestPermissionLauncher

class IotInputWifiFragment :
    BaseComponentFragment<CfgnwFragmentInputWifiBinding>() {

    /**
     * Activity-scoped, so it outlives this fragment's view and is shared with the other pairing
     * screens. gotoNextPage reads pairMode from it, and refreshUI refills the empty SSID field
     * from it.
     */
    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()
    private val cfgnwViewModel by activityViewModels<IotCfgnwViewModel>()
    /**
     * Filled by cfgnwViewModel.querySsid and observed in setupUI. On success its data map carries
     * the action tag under "CFGNW_VM_KEY_QUERY_SSID_ACTION" and the SSID under
     * "CFGNW_VM_KEY_QUERY_RESULT_SSID".
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    /**
     * The tag is passed to querySsid and read back from the result map, and dealOnQuerySsid uses
     * it to choose the handling.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * The first two flags are one-shot guards, set when their dialog is shown. Because refreshUI
     * runs on every resume, these flags limit each dialog to once per fragment instance.
     */
    private var isLocalServiceChecked = false
    private var isPermissionChecked = false
    /**
     * Holds the permission rationale state captured in showLocationPermissionDialog just before
     * the request, and is read by the denial callback.
     */
    private var isPermissionTemporaryDenied = false

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        requestPermissionLauncher({
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
        }, {
            val shouldRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldRequest")
            // A denial opens app settings only if the rationale was false before the request. That
            // happens on a first-time ask or a permanent denial. If the rationale was true before
            // the request, the user stays on this screen.
            if (!isPermissionTemporaryDenied) {
                appSettingLauncher.launch()
            }
        }, {
            val shouldRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldRequest")
        })

    /**
     * The result callback is empty, because returning to the fragment runs onResume and that
     * queries the SSID again.
     */
    private val launchWifiSettingsLauncher =
        registerForLaunchWifiSettingsResult {
        }
    private val appSettingLauncher =
        registerForLaunchAppSettingsResult {}

    private var onLeftBtnClickListener: ((View) -> Unit) = {
        navigateUp()
    }

    /**
     * The 5G check is made twice, so if an SSID matches both checks, the 5G message wins. The
     * positive button only opens Wi-Fi settings. The negative button continues with the same
     * values anyway.
     */
    private fun checkSsidBeforeGotoNextPage(ssid: String, pwd: String) {
        //是5G或者是个人热点，先提示用户
        if (CfgnwHelper.isNetworkOf5G(ssid) || CfgnwHelper.checkNetSpotFutureCode(ssid)) {
            val content = if (CfgnwHelper.isNetworkOf5G(ssid)) {
                getString(R.string.key_confignet_input_wifi_invalid_frequncy_ssid)
            } else {
                getString(R.string.key_confignet_input_wifi_host_ssid)
            }
            SmartDialog.build(
                parentFragmentManager,
                viewLifecycleOwner
            )
                .setTitle(
                    getString(R.string.key_confignet_input_wifi_ssid_invalid)
                )
                .setContentText(content)
                .setPositiveTextName_2(
                    getString(R.string.key_confignet_input_wifi_switch_wifi)
                )
                .setNegativeTextName_2(
                    getString(R.string.key_confignet_input_wifi_next_btn)
                )
                .setOnPositive {
                    it.dismiss()
                    launchWifiSettingsLauncher.launch()
                }.setOnNegative {
                    it.dismiss()

                    gotoNextPage(ssid, pwd)
                }
                .show()
        } else {
            gotoNextPage(ssid, pwd)
        }
    }

    /**
     * The credentials are saved through CfgnwHelper and mirrored into the shared view model for
     * later screens. A pairMode of "hot_spot" goes to the SSID check screen, and any other value
     * goes to the QR code screen.
     */
    private fun gotoNextPage(ssid: String, password: String) {
        //保存ssid和password
        CfgnwHelper.updateSsidAndPassword(ssid, password)

        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password

        //这里判断是热点还是二维码模式
        if (cfgSharedViewModel.pairMode == "hot_spot") {
            navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_iotcheckssidfragment)
        } else {
            navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_iotcreateqrcodefragment)
        }
    }

    /**
     * A result with any other action, or with a null action, leaves the screen unchanged.
     */
    private fun dealOnQuerySsid(action: String?, resultSsid: String?) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            refreshUI(resultSsid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {
        }
    }


    /**
     * An empty SSID is not checked here, because setupUI ties the button's enabled state to the
     * SSID field. An empty password only asks for confirmation. Confirming still proceeds, so an
     * empty password can reach the next page.
     */
    internal fun onNextBtnClick(ssid: String, password: String?) {
        if (password.isNullOrEmpty()) {
            showPasswordEmptyDialog()
        } else {
            checkSsidBeforeGotoNextPage(ssid, password)
        }
    }

    private fun refreshUI(resultSsid: String?) {
        // With Wi-Fi off, the method shows an alert and returns, leaving both fields untouched.
        if (!NetUtil.isWifiEnable(application)) {
            alertInfo {
                getString(R.string.key_confignet_input_wifi_network_error)
            }
            return
        }
        val curSsid = binding.cfgnwFragmentInputWifiSsid.text
        // An empty field is refilled from the shared view model, which keeps the values typed
        // before going to the help page.
        val boxSsid = if (curSsid.isNullOrEmpty() && cfgSharedViewModel.cfgnwSsid.isNotEmpty()) {
            cfgSharedViewModel.cfgnwSsid.also {
                binding.cfgnwFragmentInputWifiSsid.text = it
                if (binding.cfgnwFragmentInputWifiPassword.text.isNullOrEmpty()) {
                    binding.cfgnwFragmentInputWifiPassword.text = cfgSharedViewModel.cfgnwPassword
                }
            }
        } else {
            curSsid
        }
        // A non-empty queried SSID takes precedence and overwrites the field. Example: the field
        // is empty, the view model holds "HomeNet"/"pw1" and the query returns "Office". The field
        // first becomes HomeNet and the password pw1. The SSID is then set to "Office", and pw1
        // stays because the password field is no longer empty.
        val ssid = if (!resultSsid.isNullOrEmpty()) {
            binding.cfgnwFragmentInputWifiSsid.text = resultSsid
            resultSsid
        } else {
            boxSsid
        }
        if (!ssid.isNullOrEmpty()) {
            //检查密码
            val curPwd = binding.cfgnwFragmentInputWifiPassword.text
            // The saved password for this SSID is looked up only when the password field is empty,
            // so a typed password is never replaced.
            if (curPwd.isNullOrEmpty()) {
                val pwd = CfgnwHelper.getSsidAndPassword(ssid)
                binding.cfgnwFragmentInputWifiPassword.text = pwd
            }
        }
        // No SSID came from any source.
        if (ssid.isNullOrEmpty()) {
            //检测位置服务和权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检查位置服务是否启动
                if (!isLocalServiceChecked && !CfgnwHelper.checkLocationEnable()) {
                    isLocalServiceChecked = true
                    showLocationEnableDialog()
                    // Returning here keeps the permission dialog from stacking on the location
                    // dialog in the same pass. The next resume skips this branch because of the
                    // flag and moves on to the permission check.
                    return
                }

                if (!isPermissionChecked && ContextCompat.checkSelfPermission(
                        application,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionChecked = true
                    showLocationPermissionDialog()
                }
            } else {
                //M以下，直接提示用户手动输入ssid
                showSsidEmptyDialog()
            }
        }

    }

    /**
     * Called before opening the help page, so refreshUI can put these values back into the fields
     * when they come back empty.
     */
    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentInputWifiPassword.text
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }
        with(binding) {
            cfgnwFragmentInputWifiSsid.setTitle(
                getString(R.string.key_confignet_input_wifi_ssid_title)
            )

            // The field's right-hand text opens the system Wi-Fi settings.
            cfgnwFragmentInputWifiSsid.addOnRightTextClick() { v, smartEditBox ->
                launchWifiSettingsLauncher.launch()
            }
            cfgnwFragmentInputWifiPassword.setTitle(
                getString(R.string.key_confignet_input_wifi_password_title)
            )

            // setupUI ties the button's enabled state to the SSID field through
            // enableWhenOtherTextNotEmpty.
            cfgnwFragmentInputWifiNextBtn.enableWhenOtherTextNotEmpty(cfgnwFragmentInputWifiSsid.editText)
            cfgnwFragmentInputWifiNextBtn.setOnClickListener {
                onNextBtnClick(
                    cfgnwFragmentInputWifiSsid.text.orEmpty(),
                    cfgnwFragmentInputWifiPassword.text.orEmpty()
                )
            }

            cfgnwFragmentInputWifiContent.setupSpanClickableTv(
                R.color.theme_link_color,
                getString(R.string.key_confignet_input_wifi_learn_more),
                getString(R.string.key_confignet_input_wifi_content)
            ) {
                // The values are stored before navigating, so they survive the trip to the router
                // help page.
                restoreSsidAndPassword()
                navigate(R.id.cfgnw_action_cfgnw_iotinputwififragment_to_cfgnw_routersettinghelpfragment)
            }
        }

        // Only the "SUCCESS" state is handled, and every other state is ignored.
        querySsidLoadingState.observe(viewLifecycleOwner, { result ->
            if (result?.state == "SUCCESS") {
                dealOnQuerySsid(
                    DataFormatUtil.parseParamAsString(result?.data, "CFGNW_VM_KEY_QUERY_SSID_ACTION"),
                    DataFormatUtil.parseParamAsString(result?.data, "CFGNW_VM_KEY_QUERY_RESULT_SSID")
                )
            }
        })
    }


    private fun showLocationEnableDialog() {
        // 显示温馨提示弹框
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_enable))
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive { dialog ->
                dialog.dismiss()
                // Coming back from location settings triggers onResume, which queries the SSID
                // again.
                CfgnwHelper.launchLocationSettings()
            }.setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showLocationPermissionDialog() {
        // 显示温馨提示弹框
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setContentText(getString(R.string.key_confignet_check_location_permission))
            .setPositiveTextName_2(getString(R.string.key_confignet_input_wifi_setting))
            .setNegativeTextName_2(getString(R.string.key_confignet_input_wifi_enter_ssid))
            .setOnPositive { dialog ->
                dialog.dismiss()
                // The rationale is read before the request, because its value changes once the
                // user answers. The denial callback relies on this earlier value.
                val shouldRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.b(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$shouldRequest")
                isPermissionTemporaryDenied = shouldRequest
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }.setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showPasswordEmptyDialog() {
        // 显示温馨提示弹框
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_confignet_input_wifi_password_empty_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_password_empty))
            .setPositiveTextName_2(getString(R.string.key_base_confirm))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive { dialog ->
                dialog.dismiss()
                // The current field text is read again here, instead of the values passed to
                // onNextBtnClick.
                checkSsidBeforeGotoNextPage(
                    binding.cfgnwFragmentInputWifiSsid.text.orEmpty(),
                    binding.cfgnwFragmentInputWifiPassword.text.orEmpty()
                )
            }.setOnNegative {
                it.dismiss()
            }
            .show()
    }

    private fun showSsidEmptyDialog() {
        // Offers only a confirm button, and the user then has to type the SSID by hand.
        SmartDialog.build(parentFragmentManager, viewLifecycleOwner)
            .setTitle(getString(R.string.key_common_dialog_tip_title))
            .setContentText(getString(R.string.key_confignet_input_wifi_empty_ssid))
            .setPositiveTextName_2(getString(R.string.key_base_confirm))
            .setOnPositive { dialog ->
                dialog.dismiss()
            }.show()
    }

    override fun onResume() {
        super.onResume()
        // The query runs on every resume, so returning from Wi-Fi, location or app settings, or
        // from the help page, refreshes the fields.
        cfgnwViewModel.querySsid(QUERY_SSID_ACTION_REFRESH, querySsidLoadingState)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        // setupUI runs here because it needs binding and viewLifecycleOwner, and both exist only
        // once the view is created.
        setupUI()
    }

}
