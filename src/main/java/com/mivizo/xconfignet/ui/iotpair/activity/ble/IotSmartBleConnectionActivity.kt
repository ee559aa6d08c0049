/*
 * Gets Bluetooth scanning ready, finds the device to pair, then opens the Wi-Fi input screen. Each
 * onResume reruns checkBluetoothDevice, which checks the runtime permissions for the Android
 * version, the location service on 6.0 to 11, and an enabled adapter. startScanDevice then scans
 * through BluetoothController when the protocol is "iot", with results reaching checkFoundDevice,
 * or through the page view model otherwise, with results reaching its device-data LiveData. A
 * seconds counter drives the countdown label and opens the help page at the limit. Flags carry
 * state from result callbacks into the next onResume.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartBleConnectionBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.activity.devicetip.IotSmartAddDeviceHelpActivity
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForEnableBluetoothResult
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForRequestMultiplePermissionsResult
import com.dylanc.longan.activityresult.registerForStartActivityResult
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.requestPermissionLauncher
import com.dylanc.longan.topActivity
import no.nordicsemi.android.support.v18.scanner.ScanResult

class IotSmartBleConnectionActivity :
    IotSmartBaseBleActivity<CfgnwActivityIotSmartBleConnectionBinding>() {

    override fun getTargetClassName(): String = IotSmartBleConnectionActivity::class.java.name

    /**
     * Holds the shared object itself, not a lifecycle-scoped instance. Its protocol, text and icon
     * maps, and scanned QR result outlive this activity.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    /**
     * Activity-scoped view model that owns the scan seconds counter and the non-"iot" scan with
     * its current device data.
     */
    private val viewModel: IotPairViewModel by viewModels()
    /**
     * The dialogs are kept in fields so each show can dismiss an earlier one, and onDestroy can
     * dismiss whichever is still open.
     */
    private var bleScanAndConnectPermissionDialog: SmartDialog? = null
    private var locationServiceDialog: SmartDialog? = null
    private var locationPermissionDialog: SmartDialog? = null
    /**
     * Rationale flag read just before the location request is launched. onDenied sends the user to
     * app settings when it was false and to the help page when it was true.
     */
    private var isPermissionTemporaryDenied: Boolean = false
    /**
     * Same role as isPermissionTemporaryDenied, but for the BLUETOOTH_SCAN request.
     */
    private var isBlePermissionTemporaryDenied: Boolean = false

    /**
     * Observers are attached once here. Scanning starts from onResume, so it restarts each time
     * the page comes back to the front.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed whenever the page navigates away. For any
        // protocol other than "iot" this is a no-op.
        registerIotConnectionCallback()

        // Rerunning the checks on each resume is how the page continues after the user returns
        // from settings, the enable-Bluetooth screen, a permission prompt or the help page.
        checkBluetoothDevice()
    }

    override fun onDestroy() {
        super.onDestroy()

        hideLocationEnableDialog()
        hideLocationPermissionDialog()
        hideBleScanAndConnectPermissionDialog()

        unregisterIotConnectionCallback()
        // The controller scan is stopped whatever the protocol, along with the counter and the
        // view-model scan.
        BluetoothController.instance.stopScan()

        viewModel.stopBleDeviceScanCounting()
        viewModel.stopScanTuyaBleDevice()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_smart_ble_connection_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(R.drawable.common_dorbevo_ic_public_arrow_left_on , onLeftBtnClickListener)
        }
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)

        binding.cfgnwIotSmartBleConnectionTipStep1.setupConfigure(this)
        // Missing map entries fall back to empty text and icon id 0.
        binding.cfgnwIotSmartBleConnectionTipStep1.update {
            number = "1"
            content = cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"] ?: ""
            icon = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"]?:0
        }

        binding.cfgnwIotSmartBleConnectionTipStep2.setupConfigure(this)
        binding.cfgnwIotSmartBleConnectionTipStep2.update {
            number = "2"
            content = cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"] ?: ""
            icon = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2"]?:0
        }

        val aniPic = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"]?:0
        // The scanning animation is shown only when a positive resource id is configured. A
        // missing key yields 0 and hides the view.
        if (aniPic > 0) {
            binding.cfgnwIotSmartBleConnectionTipIcon.visibility = View.VISIBLE
            binding.cfgnwIotSmartBleConnectionTipIcon.setAnimation(aniPic)
        } else {
            binding.cfgnwIotSmartBleConnectionTipIcon.visibility = View.GONE
        }

        // count is elapsed seconds. The label shows the limit minus count, so with a limit of 60
        // and a count of 15 it reads "45 s".
        viewModel.bleDeviceScanCount.observe(this) { count ->
            XLogHelper.log(javaClass.name, "-->> debug IotSmartBleConnectionActivity count $count")
            count?.let {
                refreshScanningUI(IotPairRepository.BLE_SCANNING_TIME_LIMIT - it)
                // Below the limit only the label changes. The not-found decision is made only once
                // count reaches the limit.
                if (it < IotPairRepository.BLE_SCANNING_TIME_LIMIT) return@observe
                // For "iot" the page leaves for help unless a device has been chosen and the
                // controller reports it connected. For other protocols it leaves unless the view
                // model's current device has a non-empty address.
                if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
                    if (!(IotSmartBleViewModel.currentBleDevice != null && BluetoothController.instance.isDeviceConnected(
                            IotSmartBleViewModel.currentBleDevice!!
                        ))) {
                        gotoDeviceNotFoundHelpPage()
                    }
                } else {
                    if (viewModel.currentTuyaBleDeviceData.value?.address.isNullOrEmpty()) gotoDeviceNotFoundHelpPage()

                }
            }
        }
    }

    /**
     * Only non-"iot" pairing is driven by this LiveData. The "iot" path goes through the scan
     * observer registered in onResume.
     */
    private fun initData() {
        if(cfgSharedViewModel.deviceConfigModel.protocol != "iot") {
            viewModel.currentTuyaBleDeviceData.observe(this) {
                // Null values, blank addresses and updates after the page is already leaving are
                // ignored, so navigation happens at most once from here.
                if (isLeavePage || it == null) {
                    return@observe
                }
                if (it.address.isNullOrEmpty()) {
                    return@observe
                }
                binding.cfgnwIotSmartBleConnectionTipTime.visibility = View.GONE
                binding.cfgnwIotSmartBleConnectionTipDeviceFound.visibility = View.VISIBLE
                gotoInputWifiPage()
            }
        }
    }

    /**
     * This property is initialized when the activity is constructed, so it already holds its value
     * when setupUI hands it to the toolbar. It also clears the shared BLE state in
     * IotSmartBleViewModel before finishing.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { _ ->
        leavePage {}
        unregisterIotConnectionCallback()
        IotSmartBleViewModel.resetBleSetting()
        finish()
    }

    /**
     * Set in the enable-Bluetooth result callback, which runs before the onResume that follows.
     * That onResume then skips the adapter check and scan once, because the callback has already
     * started a scan or left for help, and resets the flag.
     */
    private var isTurningOnBluetooth = false

    /**
     * If the user declines to turn Bluetooth on, the page goes straight to the help page.
     */
    private val bluetoothEnableLauncher =
        registerForEnableBluetoothResult { _, result ->
            isTurningOnBluetooth = true
            if (result) {
                startScanDevice()
            } else {
                gotoDeviceNotFoundHelpPage()
            }
        }

    /**
     * Branch by API level: 6.0 to 11 need fine location plus the location service for BLE scans,
     * 12 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT, and older versions need no runtime
     * permission.
     */
    private fun checkBluetoothDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Check for location service permission (Android 6.0 to 11)
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If a denial callback has just set the flag, the dialog is not shown again on
                // this resume. The flag is cleared so a later resume can show it. For example,
                // after a denial opens app settings and the user returns without granting, no
                // dialog appears that time.
                if (!isRequestingLocationPermission) {
                    showLocationPermissionDialog()
                }
                isRequestingLocationPermission = false
                return
            }

            // Check if location service is enabled
            if (!CfgnwHelper.checkLocationEnable()) {
                showLocationEnableDialog()
                return
            }
            if (!isTurningOnBluetooth) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // A null adapter is handled the same way as a disabled one: the enable request is
                // launched and the scan waits for its result.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    bluetoothEnableLauncher.launch()
                    return
                }
                startScanDevice()
            }
            // Cleared on every pass that gets past the permission checks, so only the single
            // resume after an enable result is skipped.
            isTurningOnBluetooth = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Check for bluetooth scan and connect permissions (Android 12+)
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                // Same one-shot suppression as the location branch, using
                // isRequestingBlePermission.
                if (!isRequestingBlePermission) {
                    showBleScanAndConnectPermissionDialog()
                }
                isRequestingBlePermission = false
                return
            }

            if (!isTurningOnBluetooth) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    bluetoothEnableLauncher.launch()
                    return
                }
                startScanDevice()
            }
            isTurningOnBluetooth = false
        } else {
            if (!isTurningOnBluetooth) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    bluetoothEnableLauncher.launch()
                    return
                }
                startScanDevice()
            }
            isTurningOnBluetooth = false
        }
    }

    private fun startScanDevice() {
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            // Any earlier controller scan is stopped, and the shared BLE state is released before
            // a new scan starts. The scan timeout is the limit in seconds converted to
            // milliseconds. Its callback only logs, so leaving for help on timeout is handled by
            // the counter observer.
            BluetoothController.instance.stopScan()
            IotSmartBleViewModel.releaseBeforeScanning()
            BluetoothController.instance.startScan(IotPairRepository.BLE_SCANNING_TIME_LIMIT * 1000L, 3000L){
                XLogHelper.log(javaClass.name, "-->> startScanDevice timeout")
            }
        } else {
            // The new view-model scan is started from the stop callback, so it begins only after
            // the previous one has stopped.
            viewModel.stopScanTuyaBleDevice {
                viewModel.startScanTuyaBleDevice()
            }
        }

        // The counter is started only when checkBleDeviceScanCounting() returns false.
        if (!viewModel.checkBleDeviceScanCounting()) viewModel.startBleDeviceScanCounting()
    }

    private fun startConnectDevice(result: ScanResult) {
        IotSmartBleViewModel.checkAndConnectBleDevice(this, result.device) { state, device ->
            if (!isLeavePage && "DEVICE_READY" == state) {
                gotoInputWifiPage(device)
            }
        }
    }

    /**
     * Runs on each controller scan update while the page is active. It picks at most one device
     * and navigates as soon as a device is chosen.
     */
    private fun checkFoundDevice(devices: Map<String, ScanResult>) {
        if (devices.isEmpty()) {
            return
        }

        val entries =  devices.toList()
        // With a valid scanned QR code, only entries whose service data under the fixed UUID gives
        // a key equal to the QR key, ignoring case, are kept. Without one, every entry qualifies
        // and the first in map order is used.
        val currentEntry = if (IotCoreHelper.isValidQrCode(cfgSharedViewModel.cfgnwScanResult)) {
            entries.filter {
                val data: ByteArray? = it.second.scanRecord?.serviceData?.get(ParcelUuid.fromString("3e3d1158-5656-4217-b715-266f37eb5000"))
                // Entries with no scan record, no service data or no payload for that UUID get a
                // null model. A key only matches when it is non-empty.
                val serviceDataModel = if (it.second.scanRecord != null && it.second.scanRecord?.serviceData != null && data != null) {
                    // The payload bytes are passed in reversed order.
                    IotCoreHelper.parseBleServiceData("3e3d1158-5656-4217-b715-266f37eb5000", data.reversedArray())
                } else {
                    null
                }
                var bleKey = IotCoreHelper.buildBleKey(serviceDataModel)


                var isCurrentBle = false
                cfgSharedViewModel.cfgnwScanResult?.let { qr ->
                    XLogHelper.log(javaClass.name, "-->> debug IotSmartBleConnectionActivity checkFoundDevice bleName $bleKey iotDeviceName ${IotCoreHelper.buildQrCodeKey(qr)} serviceDataModel ")
                    isCurrentBle = bleKey.isNotEmpty() && bleKey.equals(IotCoreHelper.buildQrCodeKey(qr), true)
                }
                isCurrentBle

            }
        } else {
            entries
        }
        val currentBleDevice = currentEntry.firstOrNull()?.second?.device
        // The null check on the shared currentBleDevice means only the first qualifying device is
        // taken. Later scan callbacks cannot navigate again.
        if (currentBleDevice != null && IotSmartBleViewModel.currentBleDevice == null) {
            IotSmartBleViewModel.currentBleDevice = currentEntry.firstOrNull()?.second?.device
            binding.cfgnwIotSmartBleConnectionTipTime.visibility = View.GONE
            binding.cfgnwIotSmartBleConnectionTipDeviceFound.visibility = View.VISIBLE

            // The scan is stopped before navigation, so no more results arrive for this page.
            BluetoothController.instance.stopScan()

            gotoInputWifiPage(currentEntry.firstOrNull()?.second?.device)
        }
    }

    /**
     * The observer is unregistered and the counter stopped before the help page opens. This
     * activity is not finished, so returning from help resumes it, re-registers the observer and
     * restarts the checks and the scan.
     */
    private fun gotoDeviceNotFoundHelpPage() {
        unregisterIotConnectionCallback()
        if (isDestroyed) return

        viewModel.stopBleDeviceScanCounting()

        startActivityLauncher.launch(
            Intent(topActivity,IotSmartAddDeviceHelpActivity::class.java).putExtras(bundleOf())
        )
    }

    private val startActivityLauncher =
        registerForStartActivityResult { result ->
            XLogHelper.log(javaClass.name, "-->> debug start help activity result code ${result.resultCode} result_action ${result.data?.getStringExtra("result_action")}")
            // Only RESULT_OK with "go_to_home_fail" closes this page. Any other result leaves it
            // open for the onResume rescan.
            if (result.resultCode == Activity.RESULT_OK) {
                when (result.data?.getStringExtra("result_action")) {
                    "go_to_home_fail" -> finish()
                    else -> {}
                }
            }
        }

    private fun gotoInputWifiPage(device: BluetoothDevice? = null) {
        // The guard stops a second navigation when a found device and the counter's limit both
        // fire.
        if (isDestroyed || isLeavePage) {
            return
        }
        unregisterIotConnectionCallback()
        leavePage {}

        viewModel.stopBleDeviceScanCounting()
        // "iot" passes only the address, or an empty string when no device was given. Other
        // protocols pass device type, uuid, address and mac from the view model's current data,
        // defaulting to 0 or empty strings. Both branches finish this page.
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            startActivity(
                Intent(this, IotSmartInputWifiActivity::class.java).putExtras(
                    bundleOf(
                    "address" to (device?.address?:""))
                )
            )
            finish()
        } else {
            startActivity(
                Intent(this, IotSmartInputWifiActivity::class.java).putExtras(
                    bundleOf(
                        "device_type" to (viewModel.currentTuyaBleDeviceData.value?.deviceType?:0),
                        "uuid" to (viewModel.currentTuyaBleDeviceData.value?.uuid?:""),
                        "address" to (viewModel.currentTuyaBleDeviceData.value?.address?:""),
                        "mac" to (viewModel.currentTuyaBleDeviceData.value?.mac?:"")))
            )
            finish()
        }
    }

    private fun registerIotConnectionCallback() {
        if (cfgSharedViewModel.deviceConfigModel.protocol != "iot") return
        registerBleScanObserver {
            // Scan updates that arrive after the page starts leaving are dropped.
            if (!isLeavePage) {
                checkFoundDevice(it)
            }
        }
    }

    private fun unregisterIotConnectionCallback() {
        unregisterBleScanObserver()
    }

    /**
     * 扫描中倒计时倒数
     */
    private fun refreshScanningUI(countDown: Int) {
        if (binding == null) {
            return
        }
        binding.cfgnwIotSmartBleConnectionTipTime.text = "$countDown s"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showLocationPermissionDialog() {
        // Because hiding sets the field to null, the dialog below is rebuilt on every call.
        hideLocationPermissionDialog()
        if (locationPermissionDialog == null) {
            locationPermissionDialog = SmartDialog.build(supportFragmentManager, this)
            locationPermissionDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_permission_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_permission_location_ble_content))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_allow))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    // The rationale flag is read before launching the request, because its value
                    // after a denial alone does not show whether this was the first refusal.
                    val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                    isPermissionTemporaryDenied = isTemporaryDenied
                    requestPermissionLauncherOfLocation.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
                ?.setOnNegative {
                    it.dismiss()
                    // Cancelling the dialog gives up on permissions and shows the help page.
                    gotoDeviceNotFoundHelpPage()
                }
        }
        locationPermissionDialog?.show()
    }

    private fun hideLocationPermissionDialog() {
        locationPermissionDialog?.dismiss()
        locationPermissionDialog = null
    }

    /**
     * onGranted only logs. The onResume that follows the permission prompt finds the permission
     * held and continues to the location-service and adapter checks.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncherOfLocation =
        requestPermissionLauncher(
            onGranted = {
                XLogHelper.log(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onGranted"
                )
            },
            onDenied = {
                val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                if (!isPermissionTemporaryDenied) {
                    // The flag is set in every denial path, so the resume after this callback does
                    // not show the permission dialog again right away.
                    isRequestingLocationPermission = true
                    appSettingLauncher.launch()
                } else {
                    isRequestingLocationPermission = true
                    gotoDeviceNotFoundHelpPage()
                }
            },
            onShowRequestRationale = {
                val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                isRequestingLocationPermission = true
                gotoDeviceNotFoundHelpPage()
            }
        )

    /**
     * Same flow as the location launcher, for BLUETOOTH_SCAN and BLUETOOTH_CONNECT, reading the
     * rationale for BLUETOOTH_SCAN only. It uses isBlePermissionTemporaryDenied and
     * isRequestingBlePermission.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncherOfBle =
        registerForRequestMultiplePermissionsResult(
            onGranted = {
                XLogHelper.log(
                    javaClass.name,
                    "-->> InputWifiFragment requestPermissionLauncher onGranted"
                )
            },
            onDenied = { _it ->
                val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                if (!isBlePermissionTemporaryDenied) {
                    isRequestingBlePermission = true
                    appSettingLauncher.launch()
                } else {
                    isRequestingBlePermission = true
                    gotoDeviceNotFoundHelpPage()
                }
            },
            onShowRequestRationale = { _it ->
                val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                isRequestingBlePermission = true
                gotoDeviceNotFoundHelpPage()
            }
        )

    /**
     * Rebuilt on each call, like the permission dialog. The positive button only opens location
     * settings, and the check runs again on the next onResume.
     */
    private fun showLocationEnableDialog() {
        hideLocationEnableDialog()
        if (locationServiceDialog == null) {
            locationServiceDialog = SmartDialog.build(supportFragmentManager, this)
            locationServiceDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_service_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_service_location_ble_content))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_setting))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    CfgnwHelper.launchLocationSettings()
                }
                ?.setOnNegative {
                    it.dismiss()
                    gotoDeviceNotFoundHelpPage()
                }
        }
        locationServiceDialog?.show()
    }

    private fun hideLocationEnableDialog() {
        locationServiceDialog?.dismiss()
        locationServiceDialog = null
    }

    /**
     * Both Android 12 permissions are requested together in one prompt from the positive button.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showBleScanAndConnectPermissionDialog() {
        hideBleScanAndConnectPermissionDialog()
        if (bleScanAndConnectPermissionDialog == null) {
            bleScanAndConnectPermissionDialog = SmartDialog.build(supportFragmentManager, this)
            bleScanAndConnectPermissionDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_permission_bluetooth_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_permission_bluetooth_content))
                ?.setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_allow))
                ?.setNegativeTextName_2(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    val isTemporaryDenied = shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                    XLogHelper.log(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=${isTemporaryDenied}")
                    isBlePermissionTemporaryDenied = isTemporaryDenied
                    requestPermissionLauncherOfBle.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
                }
                ?.setOnNegative {
                    it.dismiss()
                    gotoDeviceNotFoundHelpPage()
                }
        }
        bleScanAndConnectPermissionDialog?.show()
    }
    private fun hideBleScanAndConnectPermissionDialog() {
        bleScanAndConnectPermissionDialog?.dismiss()
        bleScanAndConnectPermissionDialog = null
    }
    /**
     * Set by the denial callbacks and cleared by checkBluetoothDevice on the next resume, so each
     * one suppresses a single dialog.
     */
    private var isRequestingLocationPermission = false
    private var isRequestingBlePermission = false
    /**
     * The settings result is ignored. Coming back from app settings triggers onResume, which
     * checks the permission again.
     */
    private val appSettingLauncher = registerForLaunchAppSettingsResult {}
}
