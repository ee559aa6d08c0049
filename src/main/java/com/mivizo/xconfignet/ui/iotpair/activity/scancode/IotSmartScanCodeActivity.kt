/*
 * Scans a QR code for an IoT device and then moves on to the Bluetooth connection screen. The
 * layout's ZXing view is handed to the abstract scan base, which shows a scan frame, and a
 * delegate beeps and passes each decoded string to handleScanResult. A valid code is stored in the
 * shared cfg object before the connection screen opens. An invalid code shows an alert and
 * restarts scanning after three seconds. The add device button takes the same path with a null
 * result.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.scancode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.lib.yriotcore.util.delayTask
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartScanCodeBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.widget.AbstractScanCodeActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.mainThread
import com.braderix.qrcode.core.QRCodeView
import com.braderix.qrcode.zxing.ZXingView

class IotSmartScanCodeActivity : AbstractScanCodeActivity<CfgnwActivityIotSmartScanCodeBinding>() {

    /**
     * Refers to a shared object rather than a per-activity view model, so the stored scan result
     * lives on after this activity finishes.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel

    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    /**
     * Scanning stops first. If a device is connected, it is disconnected and the connection screen
     * opens after a 1000 ms main-thread delay. Otherwise the screen opens at once. On both paths
     * this activity then finishes.
     */
    private fun gotoAddBleDevice(iotResult: IotQRCodeModel?) {
        cfgSharedViewModel.cfgnwScanResult = iotResult
        val controller = BluetoothController.instance
        controller.stopScan()
        if (controller.isConnected()) {
            IotSmartBleViewModel.disconnectBle()
            mainThread(1000) {
                val bundle = bundleOf()
                startActivity(Intent(this, IotSmartBleConnectionActivity::class.java).putExtras(bundle))
                finish()
            }
        } else {
            val bundle = bundleOf()
            startActivity(Intent(this, IotSmartBleConnectionActivity::class.java).putExtras(bundle))
            finish()
        }
    }

    private fun handleScanResult(result: String?) {
        // Null or empty decode results are dropped silently.
        if (result.isNullOrEmpty()) return
        val qrCodeModel = IotCoreHelper.parseIotQrCodeMessage(result)
        if (!IotCoreHelper.isValidQrCode(qrCodeModel)) {
            alertInfo(
                R.layout.cfgnw_layout_normal_alerter,
                { getString(R.string.key_confignet_iot_smart_scan_code_invalid) })
            // After an invalid code, scanning resumes through endAction of a 3000 ms delayTask.
            // onDelay does nothing.
            lifecycleScope.delayTask(
                3000,
                onDelay = { },
                endAction = {
                    startScanCode()
                })
            return
        }
        // The activity is also finished here straight away, even on the path where the launch is
        // still delayed.
        gotoAddBleDevice(qrCodeModel)
        finish()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_smart_scan_code_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(
                R.drawable.common_dorbevo_ic_public_arrow_left_on,
                onLeftBtnClickListener
            )
        }
        window.setStatusBarColor(getCompatColor(R.color.dorbevo_theme_background_color))
        binding.cfgnwIotIotSmartScanCodeAddDevice.setOnClickListener {
            gotoAddBleDevice(null)
        }
        // The delegate is registered before startScanCode, so the first decode already reaches
        // handleScanResult.
        setupCamera(this)
        startScanCode()
    }

    override fun setupCustomConfigure() {
        showScanFrame = true
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        setupUI()
    }

    /**
     * Supplies the layout's ZXing view to the abstract base, which scans through it.
     */
    override fun obtainScanCodeView(): ZXingView {
        return binding.cfgnwIotSmartScanCodeView
    }

    private fun setupCamera(activity: FragmentActivity) {
        setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(result: String?) {
                Log.d("dd", "-->> debug IotSmartScanCodeActivity onScanQRCodeSuccess result $result")
                playBeepSoundAndVibrate()
                handleScanResult(result)
            }

            // Brightness changes and camera open errors are ignored.
            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
            }

            override fun onScanQRCodeOpenCameraError() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
