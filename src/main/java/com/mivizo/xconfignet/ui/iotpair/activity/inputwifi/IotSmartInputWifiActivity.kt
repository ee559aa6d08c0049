/*
 * Collects the Wi-Fi SSID and password that a smart device should join, then hands them to the
 * next pairing step. On every resume it checks Wi-Fi state and asks IotCfgnwViewModel for the
 * current SSID. The answer flows through querySsidLoadingState into dealOnQuerySsid and
 * checkQuerySsid, which either fill the SSID field or show one of several dialogs: location
 * permission, location service, an SSID missing from the scan list, or an empty SSID. For the
 * "iot" protocol, Next first creates a register code, then finds the BLE device at the intent's
 * address, connects, and runs a command exchange in handleReceiveData that ends by opening the
 * waiting page. The Wi-Fi list uses the same BLE path with command A1; currentSendBleCmd decides
 * which command trySendBleCmd sends once the device is ready.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.bluetooth.callback.ConnectionCallback
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleCmd
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.lib.yriotcore.util.delayTask
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBaseBleActivity
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.xconfignet.widget.ChangeWifiDialogFragment
import com.mivizo.xconfignet.widget.ChangeWifiDialogViewModel
import com.mivizo.xconfignet.widget.DorbevoSmartDialog
import com.mivizo.xconfignet.widget.WifiScanResult
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.WifiListLiveData
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForLaunchWifiSettingsResult
import com.dylanc.longan.activityresult.registerForRequestPermissionResult
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.getCompatColor
import kotlinx.coroutines.Job
import no.nordicsemi.android.support.v18.scanner.ScanResult

@Route(path = "/yrxconfignetwork/iotsmartinputwifi")
class IotSmartInputWifiActivity : IotSmartBaseBleActivity<CfgnwActivityIotSmartInputWifiBinding>() {
    /**
     * Assigned from an object rather than created through viewModels(), so the SSID, password,
     * register code and device fields written here outlive this activity.
     */
    private val cfgSharedViewModel: IotSmartCfgSharedViewModel = IotSmartCfgSharedViewModel
    /**
     * Activity-scoped; provides querySsid and createDeviceRegisterCode, which report back through
     * the two MutableLiveData fields below.
     */
    private val cfgnwViewModel: IotCfgnwViewModel by viewModels()
    /**
     * Holds the Wi-Fi entries and the scan type ("iot_ble" or "system") used when the list dialog
     * is shown; the entries come from either the system scan or the BLE scan.
     */
    private val wifiListViewModel: ChangeWifiDialogViewModel by viewModels()

    /**
     * Each dialog field is null when that dialog is not built; its hide method dismisses it and
     * nulls the field, so the next show builds a fresh instance.
     */
    private var wifiListDialogFragment: ChangeWifiDialogFragment? = null
    private var noWiFiDialog: DorbevoSmartDialog? = null
    private var locationPermissionDialog: SmartDialog? = null
    private var locationEnableDialog: SmartDialog? = null
    private var selectSsidErrorDialog: DorbevoSmartDialog? = null
    private var ssidEmptyDialog: DorbevoSmartDialog? = null
    private var passwordEmptyDialog: SmartDialog? = null

    /**
     * True from the start of showAutoCancelLoading until dismissLoadingWithTag runs; while true,
     * checkDialogShowingDisable blocks most popups so they do not stack over the loading view.
     */
    private var loadingShowingTag = false
    /**
     * Timeout job from showAutoCancelLoading; the BLE paths cancel it through
     * stopAutoCancelLoadingJob when they finish before it fires.
     */
    private var autoCancelLoadingJob: Job? = null

    /**
     * The result map carries the keys "CFGNW_VM_KEY_QUERY_SSID_ACTION" and
     * "CFGNW_VM_KEY_QUERY_RESULT_SSID", which setupUI reads back.
     */
    private val querySsidLoadingState = MutableLiveData<ScopeTaskResult<Map<String, String>>>()
    /**
     * Observed only when the protocol is "iot"; a successful non-empty code starts the BLE
     * provisioning sequence.
     */
    private var createRegisterCodeLoadingState = MutableLiveData<ScopeTaskResult<String>>()

    /**
     * System Wi-Fi scan results; startScan triggers a new emission, which the observer in initData
     * maps into wifiListViewModel.
     */
    private val wifiListLiveData = WifiListLiveData()


    /**
     * Action tags are passed to querySsid and echoed in the result map, so dealOnQuerySsid can
     * tell which request an answer belongs to.
     */
    private val QUERY_SSID_ACTION_REFRESH = "ACTION_REFRESH"
    private val QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID = "CHECK_PERM_FOR_SSID"

    /**
     * Set only when checkQuerySsid started a scan to validate lastQuerySsid; the next scan
     * emission consumes it and runs checkSsidIsSupportedByWiFiList once. It is reset at the start
     * of every checkQuerySsid so a stale pending check cannot fire.
     */
    private var isCheckSsidIsSupportedFrequency = false
    /**
     * Scene ids select which other dialogs hideOtherDialogOnShow closes before a new one is shown.
     */
    private val SCENE_SHOW_DIALOG_NO_WIFI = 1
    private val SCENE_SHOW_DIALOG_LOCATION_PERMISSION = 2
    private val SCENE_SHOW_DIALOG_LOCATION_SERVICE = 3
    private val SCENE_SHOW_DIALOG_SELECT_SSID_ERROR = 4
    private val SCENE_SHOW_DIALOG_SSID_EMPTY = 5

    /**
     * SSID most recently reported by querySsid; checkSsidIsSupportedByWiFiList looks for an exact
     * match of it in the scan results.
     */
    private var lastQuerySsid: String = ""
    /**
     * One-shot flags: the permission dialog and the location-service dialog are each offered at
     * most once per activity instance; after that, checkQuerySsid falls through to the SSID-empty
     * dialog.
     */
    private var isPermissionChecked = false
    private var isLocalServiceChecked = false
    /**
     * Holds the rationale flag read just before the permission request. When it was false (as on a
     * first request), a denial opens the app settings page; when it was true, a denial only logs.
     */
    private var isPermissionTemporaryDenied = false

    /**
     * Granting only logs; the SSID is picked up again when onResume next runs
     * checkCurrentNetworkInfo.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncher = registerForRequestPermissionResult(
        onGranted = {
            XLogHelper.log(
                javaClass.name,
                "-->> InputWifiFragment requestPermissionLauncher onGranted"
            )
        },
        onDenied = {
            val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldShowRequest")

            if(!isPermissionTemporaryDenied) {
                // Sends the user to this app's system settings so they can grant location there.
                appSettingLauncher.launch()
            }
        },
        onShowRequestRationale = {
            val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldShowRequest")
        })

    /**
     * Both settings result callbacks are empty; the recheck happens in onResume after the settings
     * page closes.
     */
    private val wifiSettingsLauncher = registerForLaunchWifiSettingsResult {
    }

    private val appSettingLauncher = registerForLaunchAppSettingsResult {
    }

    /**
     * Runs on every onResume. With the Wi-Fi radio off it shows the no-Wi-Fi dialog; otherwise it
     * requests the SSID with the REFRESH tag, and the answer arrives asynchronously through
     * querySsidLoadingState.
     */
    private fun checkCurrentNetworkInfo() {
        if(!NetUtil.isWifiEnable(application)) {
            showNoWiFiDialog()
        } else {
            cfgnwViewModel.querySsid(
                QUERY_SSID_ACTION_REFRESH,
                querySsidLoadingState
            )
        }
    }

    /**
     * An empty password opens a confirm dialog whose positive button still proceeds, so a network
     * without a password can be used. A valid password proceeds at once. Any other password
     * produces an alert, which is either the over-range message or the illegal-character message.
     */
    private fun checkPasswordBeforeGotoNextPage(ssid: String, password: String) {
        if (password.isEmpty()) {
            showPasswordEmptyDialog()
        } else {
            // Both checks live in CfgnwHelper; over-range is tested only after the general
            // validity check has already failed.
            if (CfgnwHelper.checkPasswordValid(password)) {
                gotoNextPage(ssid, password)
            } else {
                if (CfgnwHelper.checkPasswordOverRange(password)) {
                    alertInfo(
                        R.layout.cfgnw_layout_normal_alerter
                    ) {
                        getString(
                            R.string.key_confignet_iot_smart_input_wifi_password_over_range
                        )
                    }
                } else {
                    // The format argument fills the list of allowed characters into the
                    // illegal-password message.
                    alertInfo(
                        R.layout.cfgnw_layout_normal_alerter
                    ) {
                        getString(
                            R.string.key_confignet_iot_smart_input_wifi_psd_illegal
                        ).format("0~9,A~Z,a~z,,~,`,!,@,#,$,%,^,&,*,(,),-,_,+,=,{,},[,],\\,|,;,:,\"',,,<,.,>,/,?")
                    }
                }
            }
        }
    }

    /**
     * Returns early whenever the SSID field already has text, so an automatic query never
     * overwrites what the user chose or typed. An empty SSID leads to a permission,
     * location-service or SSID-empty dialog. A non-empty one is validated against the Wi-Fi scan
     * list.
     */
    private fun checkQuerySsid(ssid: String) {
        isCheckSsidIsSupportedFrequency = false
        if (!binding.cfgnwFragmentInputWifiSsid.text.isNullOrEmpty()) {
            return
        }

        // Stored before any branch so the deferred scan check still knows which SSID to look for.
        lastQuerySsid = ssid
        if(ssid.isEmpty()) {
            // Location is granted and enabled, yet the SSID is still empty, so there is nothing
            // more to ask for and the user must enter it.
            if(ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && CfgnwHelper.checkLocationEnable()) {
                showSsidEmptyDialog()
            } else {
                // Runtime permissions exist only from API 23 (M); below that, the empty-SSID
                // dialog is the only option.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Trace with location never granted: the first query shows the permission
                    // dialog and sets isPermissionChecked. The next query fails this test and also
                    // fails the following one, which requires the grant, so it shows the
                    // SSID-empty dialog.
                    if(!isPermissionChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        isPermissionChecked = true
                        showLocationPermissionDialog()
                    } else if(!isLocalServiceChecked && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !CfgnwHelper.checkLocationEnable()) {
                        isLocalServiceChecked = true
                        showLocationEnableDialog()
                    } else {
                        showSsidEmptyDialog()
                    }
                } else {
                    showSsidEmptyDialog()
                }
            }

            return
        }

        // Without scan results the SSID cannot be validated yet, so a scan is started and the
        // check is deferred to the scan observer in initData.
        val list = wifiListLiveData.value
        if(list.isNullOrEmpty()) {
            isCheckSsidIsSupportedFrequency = true
            try {
                wifiListLiveData.startScan()
            } catch (e: Exception) {
                // If starting the scan throws, the pending flag is cleared and the check runs at
                // once against whatever list wifiListViewModel already holds.
                isCheckSsidIsSupportedFrequency = false
                checkSsidIsSupportedByWiFiList()
            }
        } else {
            checkSsidIsSupportedByWiFiList()
        }
    }

    /**
     * Runs only when the intent sets quick_connect. It builds the shared device config from intent
     * extras with fallbacks: an empty mode becomes "smart_iot_ble", an empty product type becomes
     * "plug", and an empty protocol forces cfgnwMode to "tuya" whatever the mode extra says.
     * Example: protocol "", mode "x" gives cfgnwMode "tuya".
     */
    private fun checkQuickConnectEnv() {
        if(obtainQuickConnect()) {
            val protocol = obtainCfgnwProtocol()
            val mode = obtainCfgnwMode()
            val productType = obtainProductType()
            val cfgnwMode = if(mode.isEmpty()) "smart_iot_ble" else mode

            val model = "NSP01E"

            IotSmartCfgSharedViewModelHelper.createCfg(
                cfgSharedViewModel, this, IotPairDeviceModel(
                    icon = R.drawable.cfgnw_ic_device_socket_single,
                    title = model,
                    icon2 = R.drawable.common_dorbevo_ic_public_scan_code_on,
                    title2 = getString(R.string.key_confignet_iot_select_model_scan_code),
                    cfgnwMode = if(protocol.isEmpty()) "tuya" else cfgnwMode,
                    protocol = protocol,
                    deviceModels = emptySet(),
                    productType = if(productType.isEmpty()) "plug" else productType
                )
            )
            // Only the "iot" protocol uses the BLE view model, so it is initialised and reset
            // here, before initData registers its BLE observers.
            if(protocol == "iot") {
                IotSmartBleViewModel.init(this)
                IotSmartBleViewModel.resetBleSetting(false)
            }
        }
    }

    /**
     * Acts only when a queried SSID exists and the field is still empty. An exact SSID match in
     * wifiListViewModel fills the field. No match shows the error dialog: for example,
     * lastQuerySsid "Home" with only "Home_5G" in the list.
     */
    private fun checkSsidIsSupportedByWiFiList() {
        if(lastQuerySsid.isNotEmpty() && binding.cfgnwFragmentInputWifiSsid.text.isNullOrEmpty()) {
            val result = wifiListViewModel.wifiScanResults.firstOrNull {
                !it.SSID.isNullOrEmpty() && it.SSID == lastQuerySsid
            }
            if(result != null) {
                refreshUI(lastQuerySsid)
            } else {
                showSelectSsidErrorDialog()
            }
        }
    }

    /**
     * True only when the fragment exists, has a dialog, that dialog is showing and the fragment is
     * not being removed.
     */
    private fun checkWiFiListDialogIsShow(): Boolean {
        return wifiListDialogFragment != null && wifiListDialogFragment!!.dialog != null && wifiListDialogFragment!!.dialog!!.isShowing && !wifiListDialogFragment!!.isRemoving
    }

    /**
     * Only the REFRESH action leads to any work; results for other tags are dropped.
     */
    private fun dealOnQuerySsid(action: String, ssid: String) {
        if (action == QUERY_SSID_ACTION_REFRESH) {
            checkQuerySsid(ssid)
        } else if (action == QUERY_SSID_ACTION_CHECK_PERM_FOR_SSID) {
        }
    }

    /**
     * Always clear the tag together with the loading view, otherwise checkDialogShowingDisable
     * would keep blocking dialogs.
     */
    private fun dismissLoadingWithTag() {
        loadingShowingTag = false
        dismissLoading()
    }

    /**
     * Saves the SSID and password through CfgnwHelper, which refreshUI later reads back by SSID,
     * and into the shared view model. For "iot", the next step waits on a register code and the
     * BLE exchange under a 20-second loading. Other protocols copy the intent's device identifiers
     * and open the waiting page without finishing this activity.
     */
    private fun gotoNextPage(ssid: String, password: String) {
        CfgnwHelper.updateSsidAndPassword(ssid, password)
        cfgSharedViewModel.cfgnwSsid = ssid
        cfgSharedViewModel.cfgnwPassword = password

        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            autoCancelLoadingJob = showAutoCancelLoading(20000L)
            // Cleared first, so the cloud-config command sent later carries only a code produced
            // by this request; the observer sets it only on success.
            cfgSharedViewModel.cfgnwRegisterCode = ""
            cfgnwViewModel.createDeviceRegisterCode(
                this,
                createRegisterCodeLoadingState
            )
        } else {
            cfgSharedViewModel.cfgnwTuyaScanDeviceAddress = obtainQuickConnectDeviceAddress()
            cfgSharedViewModel.cfgnwTuyaScanDeviceUuid = obtainUuid()
            cfgSharedViewModel.cfgnwTuyaScanDeviceDeviceType = obtainDeviceType()
            cfgSharedViewModel.cfgnwTuyaScanDeviceMac = obtainMac()

            startActivity(
                Intent(
                    this,
                    IotSmartWaitingOnlineActivity::class.java
                ).putExtras(
                    bundleOf()
                )
            )
        }
    }

    /**
     * Parses one BLE notification and compares its command, as upper-case hex, case-insensitively
     * with the known command ids. A1 replies stream Wi-Fi entries until a "stop" reply. The
     * type-single, type-multi and type-ack replies each trigger the next send: password, then
     * cloud config, then connect Wi-Fi. A0 ends provisioning and moves to the waiting page.
     */
    private fun handleReceiveData(data: ByteArray) {
        val instance = IotCoreBleCmd.instance
        val bleCmdModel = instance.convertBleCmdResponse(data)

        XLogHelper.log(javaClass.name, "-->> debug convertBleCmdResponse cmdModel ${bleCmdModel}")
        // A missing response or command yields an empty string here.
        val cmdHex = bleCmdModel?.cmd?.let {
            HexUtil.bytesToHexUpper(it)
        } ?: ""
        if (cmdHex.equals(instance.getCmdA1(), true)) {
            val bleCmdWifiInfoModel = instance.convertBleCmdWifiInfo(bleCmdModel?.data)
            XLogHelper.log(javaClass.name, "-->> debug handleReceiveData bleCmdWifiInfoModel ${bleCmdWifiInfoModel} ")
            // Each "success" reply carries one network, which is appended to the BLE view model's
            // accumulated scan list.
            if (bleCmdWifiInfoModel?.rspCode == "success") {
                val wifiScanResult =
                    bleCmdWifiInfoModel?.let { CfgnwHelper.convertWifiScanResult(it) }
                IotSmartBleViewModel.updateWifiScanResult(wifiScanResult)
                XLogHelper.log(javaClass.name, "-->> debug handleReceiveData wifiScanResult ssid ${wifiScanResult?.SSID} ")
            }

            // "stop" ends the list: the timeout is cancelled so its callback cannot also show the
            // list, and the entries collected so far are shown, or Wi-Fi settings open when there
            // are none.
            if (bleCmdWifiInfoModel?.rspCode == "stop") {
                stopAutoCancelLoadingJob()
                dismissLoadingWithTag()

                // Copies the BLE-collected entries into the list view model so the empty check and
                // showWiFiListDialog see them.
                wifiListViewModel.updateWifiScanResults(IotSmartBleViewModel.lastWifiScanResultList)
                if (wifiListViewModel.wifiScanResults.isEmpty()) {
                    wifiSettingsLauncher.launch()
                } else {
                    showWiFiListDialog()
                }
            }
        } else if (cmdHex.equals(instance.getTypeSingle(), true)) {
            IotSmartBleViewModel.sendSetWifiPasswordCmd(cfgSharedViewModel.cfgnwPassword)
        } else if (cmdHex.equals(instance.getTypeMulti(), true)) {
            // The cloud-config command carries the configured dev mode and the register code
            // stored by the register-code observer in initData.
            IotSmartBleViewModel.sendSetCloudConfigureCmd(
                CfgnwConfigureManager.obtainDevMode(),
                cfgSharedViewModel.cfgnwRegisterCode
            )
        } else if (cmdHex.equals(instance.getTypeAck(), true)) {
            IotSmartBleViewModel.sendConnectWifiCmd()
        } else if (cmdHex.equals(instance.getCmdA0(), true)) {
            XLogHelper.log(javaClass.name, "-->> debug handleReceiveData send configure network finish")
            leavePage { }

            // Loading is cleared before finish so the tag does not stay set if anything else runs
            // during teardown.
            dismissLoadingWithTag()
            startActivity(
                Intent(
                    this,
                    IotSmartWaitingOnlineActivity::class.java
                ).putExtras(
                    bundleOf()
                )
            )
            finish()
        }
    }

    /**
     * The hide methods all follow the same pattern: dismiss if present, then null the field so the
     * next show builds a new dialog.
     */
    private fun hideLocationEnableDialog() {
        if(locationEnableDialog != null) {
            locationEnableDialog!!.dismiss()
            locationEnableDialog = null
        }
    }

    private fun hideLocationPermissionDialog() {
        if(locationPermissionDialog != null) {
            locationPermissionDialog!!.dismiss()
            locationPermissionDialog = null
        }
    }

    private fun hideNoWiFiDialog() {
        if (noWiFiDialog != null) {
            noWiFiDialog!!.dismiss()
            noWiFiDialog = null
        }
    }

    /**
     * Closes the dialogs that must not stay open under the one being shown. Each later scene in
     * the permission → service → SSID-error chain closes fewer dialogs; for example,
     * SELECT_SSID_ERROR closes only SSID-empty and password-empty. The default -1 closes all five
     * tracked popups. No scene closes the no-Wi-Fi dialog or the Wi-Fi list, and each show method
     * hides its own dialog separately.
     */
    private fun hideOtherDialogOnShow(scene: Int = -1) {
        if(scene == SCENE_SHOW_DIALOG_NO_WIFI) {
            hideLocationPermissionDialog()
            hideLocationEnableDialog()
            hideSelectSsidErrorDialog()
            hideSsidEmptyDialog()
            hidePasswordEmptyDialog()
        } else if(scene == SCENE_SHOW_DIALOG_LOCATION_PERMISSION) {
            hideLocationEnableDialog()
            hideSelectSsidErrorDialog()
            hideSsidEmptyDialog()
            hidePasswordEmptyDialog()
        } else if(scene == SCENE_SHOW_DIALOG_LOCATION_SERVICE) {
            hideSelectSsidErrorDialog()
            hideSsidEmptyDialog()
            hidePasswordEmptyDialog()
        } else if(scene == SCENE_SHOW_DIALOG_SELECT_SSID_ERROR) {
            hideSsidEmptyDialog()
            hidePasswordEmptyDialog()
        } else if(scene == SCENE_SHOW_DIALOG_SSID_EMPTY) {
            hideLocationPermissionDialog()
            hideLocationEnableDialog()
            hideSelectSsidErrorDialog()
            hidePasswordEmptyDialog()
        } else {
            hideLocationPermissionDialog()
            hideLocationEnableDialog()
            hideSelectSsidErrorDialog()
            hideSsidEmptyDialog()
            hidePasswordEmptyDialog()
        }
    }

    private fun hidePasswordEmptyDialog() {
        if (passwordEmptyDialog != null) {
            passwordEmptyDialog!!.dismiss()
            passwordEmptyDialog = null
        }
    }

    private fun hideSelectSsidErrorDialog() {
        if(selectSsidErrorDialog != null) {
            selectSsidErrorDialog!!.dismiss()
            selectSsidErrorDialog = null
        }
    }

    private fun hideSsidEmptyDialog() {
        if(ssidEmptyDialog != null) {
            ssidEmptyDialog!!.dismiss()
            ssidEmptyDialog = null
        }
    }

    /**
     * The list fragment is dismissed through safeDismiss and dropped, so showWiFiListDialog always
     * creates a new fragment.
     */
    private fun hideWiFiListDialog() {
        if (wifiListDialogFragment != null) {
            wifiListDialogFragment!!.safeDismiss()
            wifiListDialogFragment = null
        }
    }

    /**
     * Must run after checkQuickConnectEnv, because the protocol check below reads the device
     * config created there.
     */
    private fun initData() {
        wifiListLiveData.observe(this) { rawWifiScanResults ->
            // 映射result到item数据
            if(rawWifiScanResults != null) {
                wifiListViewModel.updateWifiScanResults(rawWifiScanResults.map {
                    WifiScanResult(it)
                })
            }
            // If a dialog-blocking state is active, the flag stays set and the check retries on
            // the next scan emission.
            if(isCheckSsidIsSupportedFrequency) {
                if(!checkDialogShowingDisable()) {
                    isCheckSsidIsSupportedFrequency = false
                    checkSsidIsSupportedByWiFiList()
                }
            }
        }

        // The list dialog returns the chosen network under key "change_wifi" with an "ssid" entry;
        // an empty or missing value is ignored.
        supportFragmentManager.setFragmentResultListener("change_wifi", this) { requestKey, result ->
            val queryResultSsid = result.getString("ssid")
            if(!queryResultSsid.isNullOrEmpty()) {
                refreshUI(queryResultSsid)
            }
        }

        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            // Clears entries left over from an earlier BLE list scan so they do not mix with a new
            // one.
            IotSmartBleViewModel.clearWifiScanResultList()
            // Reacts only to the terminal states. An error or an empty code hides loading and
            // stops the flow. Success stores the code, marks the next command as type single (the
            // SSID) and starts the scan or connect step.
            createRegisterCodeLoadingState.observe(this) { res ->
                if (res?.state == "SUCCESS" || res?.state == "ERROR") {
                    if (res?.state == "SUCCESS" && !res?.data.isNullOrEmpty()) {
                        cfgSharedViewModel.cfgnwRegisterCode = res?.data ?: ""
                    } else {
                        dismissLoadingWithTag()
                        return@observe
                    }

                    XLogHelper.log(javaClass.name, "-->> debug configure net 1001 registe code ${res}")
                    currentSendBleCmd = IotCoreBleCmd.instance.getTypeSingle()
                    startScanBleDevice()
                }
            }

            // The scan results are a map; its values are matched against the intent's address. A
            // connection starts only for the first match while no current device is set, so
            // repeated scan callbacks do not start duplicate connections.
            registerBleScanObserver { scanResults ->
                var findBleDeviceResult: BluetoothDevice? = null
                if(scanResults != null) {
                    val scanResultList = ArrayList<ScanResult>(scanResults.size)
                    for ((key, result) in scanResults) {
                        scanResultList.add(result)
                    }
                    findBleDeviceResult = IotSmartBleViewModel.findBleDeviceByAddress(obtainQuickConnectDeviceAddress(), scanResultList)
                }

                if(findBleDeviceResult != null && IotSmartBleViewModel.currentBleDevice == null) {
                    XLogHelper.log(javaClass.name, "-->> debug configure net 1005 tryConnectToBleDevice")
                    IotSmartBleViewModel.currentBleDevice = findBleDeviceResult
                    tryConnectToBleDevice()
                }
            }

            // Every connection callback only logs except onDeviceReady, which sends the pending
            // command.
            registerBleConnectionCallback(object : ConnectionCallback {
                override fun onDeviceConnected(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceConnected ${device}")
                }

                override fun onDeviceConnecting(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceConnecting ${device}")
                }

                override fun onDeviceDisConnectUnknownReason(device: BluetoothDevice, reason: Int) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceDisConnectUnknownReason ${device}")
                }

                override fun onDeviceDisconnecting(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceDisconnecting ${device}")
                }

                override fun onDeviceFailedToConnectNotSupport(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectNotSupport ${device}")
                }

                override fun onDeviceFailedToConnectReasonUnknown(device: BluetoothDevice, reason: Int) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectReasonUnknown ${device}")
                }

                override fun onDeviceFailedToConnectTimeout(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceFailedToConnectTimeout ${device}")
                }

                override fun onDeviceLinkLost(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceLinkLost ${device}")
                }

                override fun onDeviceReady(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceReady ${device}")
                    trySendBleCmd()
                }

                override fun onDeviceTerminateLocalHost(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceTerminateLocalHost ${device}")
                }

                override fun onDeviceTerminateRemoteHost(device: BluetoothDevice) {
                    XLogHelper.log(javaClass.name, "-->> debug onDeviceTerminateRemoteHost ${device}")
                }
            })

            // Notifications without a value are dropped.
            registerBleDataReceiveCallback { device, data ->
                data.value?.let {
                    handleReceiveData(it)
                }
            }
        }
    }

    /**
     * For "iot", this starts a 20-second loading whose end action shows whatever entries were
     * collected, unless a list is already open. It then asks the BLE device for its Wi-Fi list
     * with A1. Other protocols show the list from the system scan directly.
     */
    private fun openChangeWifiPage() {
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            autoCancelLoadingJob = showAutoCancelLoading(20000L) {
                if (!checkWiFiListDialogIsShow()) {
                    wifiListViewModel.updateWifiScanResults(IotSmartBleViewModel.lastWifiScanResultList)
                    if (wifiListViewModel.wifiScanResults.isEmpty()) {
                        wifiSettingsLauncher.launch()
                    } else {
                        showWiFiListDialog()
                    }
                }
            }

            wifiListViewModel.wifiListScanType = "iot_ble"
            currentSendBleCmd = IotCoreBleCmd.instance.getCmdA1()
            startScanBleDevice()
        } else {
            wifiListViewModel.wifiListScanType = "system"
            showWiFiListDialog()
        }
    }

    /**
     * Example: field "Home", ssid "Office" → the field becomes "Office" and the password field
     * gets the stored password for "Office". With ssid "Home" the password is kept. An empty ssid
     * changes nothing.
     */
    private fun refreshUI(ssid: String) {
        val oldSsid = binding.cfgnwFragmentInputWifiSsid.text
        val isSsidChanged = if(ssid.isNotEmpty()) {
            ssid != oldSsid
        } else {
            false
        }
        if (ssid.isNotEmpty()) {
            binding.cfgnwFragmentInputWifiSsid.setText(ssid)
        }

        if (isSsidChanged) {
            binding.cfgnwFragmentInputWifiPassword.setText(CfgnwHelper.getSsidAndPassword(ssid))
        }
    }

    /**
     * Copies the current fields into the shared view model before the help page opens; the values
     * may be null.
     */
    private fun restoreSsidAndPassword() {
        cfgSharedViewModel.cfgnwSsid = binding.cfgnwFragmentInputWifiSsid.text
        cfgSharedViewModel.cfgnwPassword = binding.cfgnwFragmentInputWifiPassword.text
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_smart_input_wifi_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(R.drawable.common_ic_nav_return_off , onLeftBtnClickListener)
        }

        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)

        binding.apply {
            cfgnwFragmentInputWifiSsid.setTitle(getString(R.string.key_confignet_iot_smart_input_wifi_ssid_title))
            cfgnwFragmentInputWifiSsid.setTitleStatus(false)
            cfgnwFragmentInputWifiSsid.setImgClearVisible(false)
            // The right-hand text of the SSID field opens the Wi-Fi picker.
            cfgnwFragmentInputWifiSsid.addOnRightTextClick { v , _ ->
                openChangeWifiPage()
            }

            cfgnwFragmentInputWifiPassword.setTitle(getString(R.string.key_confignet_iot_smart_input_wifi_password_title))
            cfgnwFragmentInputWifiPassword.setTitleStatus(false)
            cfgnwFragmentInputWifiPassword.setImgClearVisible(false)

            // Next is enabled only while the SSID edit text is non-empty; the password may be
            // empty here, and checkPasswordBeforeGotoNextPage handles that case.
            cfgnwFragmentInputWifiNextBtn.enableWhenOtherTextNotEmpty(cfgnwFragmentInputWifiSsid.editText)
            cfgnwFragmentInputWifiNextBtn.setOnClickListener {
                onNextBtnClick(
                    cfgnwFragmentInputWifiSsid.text ?: "",
                    cfgnwFragmentInputWifiPassword.text ?: ""
                )
            }

            // The tag substring inside the tip text becomes a link that saves the fields and opens
            // the router help page.
            cfgnwFragmentInputWifiContent.setupSpanClickableTv(
                R.color.theme_link_color ,
                getString(R.string.key_confignet_iot_smart_input_wifi_tip_more_tag) ,
                getString(R.string.key_confignet_iot_smart_input_wifi_tip),
            ) {
                restoreSsidAndPassword()
                this@IotSmartInputWifiActivity.startActivity(
                    Intent(
                        this@IotSmartInputWifiActivity,
                        RouterSettingHelpActivity::class.java
                    ).putExtras(
                        bundleOf()
                    )
                )
            }
        }

        // Only SUCCESS results are handled; action and SSID are read from the result map by key.
        querySsidLoadingState.observe(this) { res ->
            if (res?.state == "SUCCESS") {
                dealOnQuerySsid(
                    DataFormatUtil.parseParamAsString(
                        res?.data,
                        "CFGNW_VM_KEY_QUERY_SSID_ACTION"
                    ),
                    DataFormatUtil.parseParamAsString(
                        res?.data,
                        "CFGNW_VM_KEY_QUERY_RESULT_SSID"
                    )
                )
            }
        }
    }

    /**
     * 启动一个延迟执行的任务
     */
    private fun showAutoCancelLoading(delayTime: Long, callback: (() -> Unit)? = null): Job {
        // Cancels any running timeout first, so at most one auto-cancel job is active.
        stopAutoCancelLoadingJob()
        // The start action raises loadingShowingTag and shows loading; the end action clears both
        // and runs the callback. stopAutoCancelLoadingJob relies on cancelling the returned Job to
        // keep the end action from firing.
        return lifecycleScope.delayTask(delayTime, startAction = {
            loadingShowingTag = true
            showLoading()
        }, endAction = {
            dismissLoadingWithTag()
            callback?.invoke()
        })
    }

    private fun showLocationEnableDialog() {
        // All the show methods except password-empty return early while the Wi-Fi list is open or
        // loading is showing.
        if (checkDialogShowingDisable()) {
            return
        }
        hideOtherDialogOnShow(SCENE_SHOW_DIALOG_LOCATION_SERVICE)
        hideLocationEnableDialog()
        if(locationEnableDialog == null) {
            locationEnableDialog = SmartDialog.build(supportFragmentManager, this)
            locationEnableDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_service_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_service_location_wifi_content))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_setting))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                }
                ?.setOnNegative {
                    // Cancelling falls back to the SSID-empty dialog so the user is told to enter
                    // the SSID by hand.
                    it.dismiss()
                    showSsidEmptyDialog()
                }
        }
        locationEnableDialog?.show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showLocationPermissionDialog() {
        if (checkDialogShowingDisable()) {
            return
        }
        hideOtherDialogOnShow(SCENE_SHOW_DIALOG_LOCATION_PERMISSION)
        hideLocationPermissionDialog()
        if(locationPermissionDialog == null) {
            locationPermissionDialog = SmartDialog.build(supportFragmentManager, this)
            locationPermissionDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_permission_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_permission_location_wifi_content))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_allow))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$shouldShowRequest")
                    // Captured before the request, since the value read in onDenied reflects the
                    // state after the user's answer.
                    isPermissionTemporaryDenied = shouldShowRequest
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                ?.setOnNegative {
                    it.dismiss()
                    // Declining permission also falls back to the SSID-empty dialog.
                    showSsidEmptyDialog()
                }
        }
        locationPermissionDialog?.show()
    }

    private fun showNoWiFiDialog() {
        if (checkDialogShowingDisable()) {
            return
        }
        hideOtherDialogOnShow(SCENE_SHOW_DIALOG_NO_WIFI)
        hideNoWiFiDialog()

        if (noWiFiDialog == null) {
            noWiFiDialog = DorbevoSmartDialog.build(supportFragmentManager, this)
            noWiFiDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_input_wifi_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_input_wifi_network_error))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_input_wifi_connect_btn))
                ?.setOnPositive {
                    it.dismiss()
                    // The result callback is empty; the Wi-Fi state is rechecked by onResume when
                    // the user returns.
                    wifiSettingsLauncher.launch()
                }
        }
        noWiFiDialog?.show()
    }

    /**
     * Not gated by checkDialogShowingDisable, and it closes every tracked popup via the default
     * scene.
     */
    private fun showPasswordEmptyDialog() {
        hideOtherDialogOnShow()
        hidePasswordEmptyDialog()
        if(passwordEmptyDialog == null) {
            passwordEmptyDialog = SmartDialog.build(supportFragmentManager, this)
            passwordEmptyDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_input_wifi_password_empty_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_input_wifi_password_empty))
                ?.setPositiveTextName_2(getString(R.string.key_base_confirm))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()

                    // The fields are re-read at click time rather than captured, so any edit made
                    // while the dialog was open is used.
                    val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
                    val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
                    gotoNextPage(ssid, password)
                }
                ?.setOnNegative {
                    it.dismiss()
                }
        }
        passwordEmptyDialog?.show()
    }

    private fun showSelectSsidErrorDialog() {
        if (checkDialogShowingDisable()) {
            return
        }
        hideOtherDialogOnShow(SCENE_SHOW_DIALOG_SELECT_SSID_ERROR)
        hideSelectSsidErrorDialog()

        if (selectSsidErrorDialog == null) {
            selectSsidErrorDialog = DorbevoSmartDialog.build(supportFragmentManager, this)
            selectSsidErrorDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_input_wifi_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_input_wifi_invalid_frequncy_ssid))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_input_wifi_connect_btn))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    // Opens Wi-Fi settings so the user can join a network that appears in the scan
                    // list; onResume then queries again.
                    wifiSettingsLauncher.launch()
                }
                ?.setOnNegative {
                    it.dismiss()
                    showSsidEmptyDialog()
                }
        }
        selectSsidErrorDialog?.show()
    }

    private fun showSsidEmptyDialog() {
        if (checkDialogShowingDisable()) {
            return
        }
        hideOtherDialogOnShow(SCENE_SHOW_DIALOG_SSID_EMPTY)
        hideSsidEmptyDialog()

        if (ssidEmptyDialog == null) {
            ssidEmptyDialog = DorbevoSmartDialog.build(supportFragmentManager, this)
            ssidEmptyDialog
                ?.setContentText(getString(R.string.key_confignet_iot_smart_input_wifi_empty_ssid))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_input_wifi_enter_ssid))
                ?.setOnPositive {
                    it.dismiss()
                }
        }
        ssidEmptyDialog?.show()
    }

    /**
     * Any open instance is dismissed first, and the field is then null, so a new fragment is
     * always created and shown.
     */
    private fun showWiFiListDialog() {
        hideWiFiListDialog()

        if (wifiListDialogFragment == null) {
            wifiListDialogFragment = ChangeWifiDialogFragment()
        }
        wifiListDialogFragment?.show(supportFragmentManager, "ChangeWifiDialogFragment")
    }

    /**
     * Stops any running scan. If the current BLE device already matches the intent's address,
     * scanning is skipped and the code connects directly. Otherwise it scans for
     * BLE_SCANNING_TIME_LIMIT seconds, converted to milliseconds; a limit of 10 would give 10000
     * ms. The timeout callback only logs, and the loading timeout covers the user-facing side.
     */
    private fun startScanBleDevice() {
        XLogHelper.log(javaClass.name, "-->> debug configure net 1002 currentBleDeviceMatchByAddress ${IotSmartBleViewModel.checkCurrentBleDeviceMatchByAddress(obtainQuickConnectDeviceAddress())}")
        val bleController = BluetoothController.instance
        bleController.stopScan()
        if (IotSmartBleViewModel.checkCurrentBleDeviceMatchByAddress(obtainQuickConnectDeviceAddress())) {
            XLogHelper.log(javaClass.name, "-->> debug configure net 1003 tryConnectToBleDevice")
            tryConnectToBleDevice()
            return
        }

        XLogHelper.log(javaClass.name, "-->> debug configure net 1004 startScanDevice")
        IotSmartBleViewModel.releaseBeforeScanning()
        val timeLimit = IotPairRepository.BLE_SCANNING_TIME_LIMIT * 1000L
        bleController.startScan(timeLimit, 500L) {
            XLogHelper.log(javaClass.name, "-->> debug configure net 1004 startScanDevice timeout")
        }
    }

    /**
     * Only an active job is cancelled and dropped; a completed job stays referenced until the next
     * call replaces it.
     */
    private fun stopAutoCancelLoadingJob() {
        if(autoCancelLoadingJob != null && autoCancelLoadingJob!!.isActive) {
            autoCancelLoadingJob?.cancel()
            autoCancelLoadingJob = null
        }
    }

    /**
     * With no current device there is nothing to connect to, so loading is cleared and the
     * activity finishes. Otherwise the pending command is sent once the reported state equals
     * "DEVICE_READY", compared case-insensitively.
     */
    private fun tryConnectToBleDevice() {
        XLogHelper.log(javaClass.name, "-->> debug configure net 1006")
        if (IotSmartBleViewModel.currentBleDevice == null) {
            XLogHelper.log(javaClass.name, "-->> debug configure net 1007")
            dismissLoadingWithTag()
            finish()
            return
        }

        XLogHelper.log(javaClass.name, "-->> debug configure net 1008")
        IotSmartBleViewModel.checkAndConnectBleDevice(
            this,
            IotSmartBleViewModel.currentBleDevice!!
        ) { bleDeviceState, device ->
            XLogHelper.log(javaClass.name, "-->> debug configure net 1009 state ${bleDeviceState}")
            if ("DEVICE_READY".equals(
                    bleDeviceState,
                    true
                )
            ) {
                trySendBleCmd()
            }
        }
    }

    /**
     * Type single sends the SSID, which starts the provisioning exchange; A1 requests the Wi-Fi
     * list. Any other value, including the initial "", sends nothing.
     */
    private fun trySendBleCmd() {
        val instance = IotCoreBleCmd.instance
        if (currentSendBleCmd == instance.getTypeSingle()) {
            IotSmartBleViewModel.sendSetSsidCmd(cfgSharedViewModel.cfgnwSsid ?: "")
        } else if (currentSendBleCmd == instance.getCmdA1()) {
            IotSmartBleViewModel.sendScanWifiListCmd()
        }
    }

    /**
     * Blocks popups while the Wi-Fi list is open or the auto-cancel loading is showing.
     */
    private fun checkDialogShowingDisable(): Boolean {
        return checkWiFiListDialogIsShow() || loadingShowingTag
    }

    /**
     * Each intent getter returns "", 0 or false when the extra is absent.
     */
    private fun obtainCfgnwMode(): String {
        return intent?.getStringExtra("cfgnw_mode") ?: ""
    }

    private fun obtainCfgnwProtocol(): String {
        return intent?.getStringExtra("cfgnw_protocol") ?: ""
    }

    private fun obtainDeviceType(): Int {
        return intent?.getIntExtra("device_type", 0) ?: 0
    }

    private fun obtainMac(): String {
        return intent?.getStringExtra("mac") ?: ""
    }

    private fun obtainModelId(): String {
        return intent?.getStringExtra("model_id") ?: ""
    }

    private fun obtainProductType(): String {
        return intent?.getStringExtra("product_type") ?: ""
    }

    private fun obtainQuickConnect(): Boolean {
        return intent?.getBooleanExtra("quick_connect", false) ?: false
    }

    private fun obtainQuickConnectDeviceAddress(): String {
        return intent?.getStringExtra("address") ?: ""
    }

    private fun obtainUuid(): String {
        return intent?.getStringExtra("uuid") ?: ""
    }

    fun onNextBtnClick(ssid: String, password: String) {
        checkPasswordBeforeGotoNextPage(ssid, password)
    }

    override fun getTargetClassName(): String {
        return IotSmartInputWifiActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Re-running the check on every resume is what picks up changes made in the Wi-Fi settings,
     * app settings or permission screens.
     */
    override fun onResume() {
        super.onResume()
        checkCurrentNetworkInfo()
    }

    /**
     * checkQuickConnectEnv must come first, because initData and gotoNextPage read the device
     * config it creates.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        XLogHelper.log(javaClass.name, "-->> debug onViewCreate obtainQuickConnect ${obtainQuickConnect()} obtainQuickConnectDeviceAddress ${obtainQuickConnectDeviceAddress()}")
        checkQuickConnectEnv()
        setupUI()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the timeout's end action from touching the activity after it is
        // destroyed.
        stopAutoCancelLoadingJob()

        if(obtainQuickConnect()) {
            checkIsLeavePageAndReset { }
        } else {
            checkIsLeavePageAndReset { }
        }

        // The BLE callbacks are unregistered on every destroy, whether or not the "iot" path
        // registered them.
        unregisterBleScanObserver()
        unregisterBleConnectionCallback()
        unregisterBleDataReceiveCallback()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The toolbar's back button closes the activity.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { finish() }

    /**
     * Set to type single by the register-code observer and to A1 by openChangeWifiPage;
     * trySendBleCmd reads it once the device is ready.
     */
    private var currentSendBleCmd: String = ""
}
