/*
 * Shows a tip screen before BLE pairing. In onViewCreated, prepareData runs first: it reads the
 * mode, protocol and product type extras from the launching intent, fills in defaults, and passes
 * an IotPairDeviceModel to IotSmartCfgSharedViewModelHelper.createCfg. setupUI runs second: it
 * styles the toolbar and status bar and fills the tip text and icon from the shared view model's
 * string and icon maps. The next button opens IotSmartBleConnectionActivity, and the toolbar's
 * back arrow finishes this screen.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.devicetip

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import coil.Coil
import coil.request.ImageRequest

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartDeviceTipBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

@Route(path = "/yrxconfignetwork/iotsmartdevicetip")
class IotSmartDeviceTipActivity : BaseComponentActivity<CfgnwActivityIotSmartDeviceTipBinding>() {

    /**
     * Holds the IotSmartCfgSharedViewModel object itself rather than an instance from a
     * ViewModelProvider, so its state is not scoped to this activity's lifecycle.
     */
    private val cfgSharedViewModel: IotSmartCfgSharedViewModel = IotSmartCfgSharedViewModel

    // <editor-fold desc="初始化配网页面View">
    private fun gotoAddBleDevice() {
        // bundleOf() with no pairs gives an empty Bundle, so this screen passes no extras to the
        // next one.
        val extras = bundleOf()
        val intent = Intent(this, IotSmartBleConnectionActivity::class.java)
            .putExtras(extras)
        startActivity(intent)
    }

    private fun prepareData() {
        val protocolType = obtainCfgnwProtocol()
        val configNetMode = obtainCfgnwMode()
        val productType = obtainProductType()
        // Worked case: with mode "" and protocol "ble", the mode becomes "smart_iot_ble". With
        // protocol "", the next step replaces the mode with "tuya" whatever the mode extra said.
        val defaultConfigNetMode = if (configNetMode.isEmpty()) {
            "smart_iot_ble"
        } else {
            configNetMode
        }
        //未指定协议时, 配网模式回退为 tuya
        val useConfigNetMode = if (protocolType.isEmpty()) {
            "tuya"
        } else {
            defaultConfigNetMode
        }
        // A missing or empty product_type extra falls back to "plug".
        val useProductType = if (productType.isEmpty()) "plug" else productType
        // Icon, title and scan-code entry are fixed. Only the mode, protocol and product type come
        // from the intent, and the protocol is passed as read, even when empty.
        val deviceModel = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "NSP01E",
            icon2 = R.drawable.common_dorbevo_ic_public_scan_code_on,
            title2 = getString(R.string.key_confignet_iot_select_model_scan_code),
            cfgnwMode = useConfigNetMode,
            protocol = protocolType,
            deviceModels = emptySet(),
            productType = useProductType
        )
        // Runs before setupUI, which reads the shared view model's cfgnwStrMap and cfgnwIconMap.
        IotSmartCfgSharedViewModelHelper.createCfg(cfgSharedViewModel, this, deviceModel)
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_smart_device_tip_title))
            q(this@IotSmartDeviceTipActivity.getCompatColor(R.color.dorbevo_theme_background_color))
            n(
                R.drawable.common_dorbevo_ic_public_arrow_left_on,
                onBtnClick = onLeftBtnClickListener
            )
        }
        // Uses the same colour as the toolbar background, so the status bar and toolbar match.
        val dialogStatusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        window.statusBarColor = dialogStatusBarColor
        //设备配网提示语
        binding.cfgnwIotSmartDeviceTip1.text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT"]
            ?: ""
        //设备图标
        val tipResId = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON"]
        // When the icon map has no entry for this key, nothing is loaded and the image view keeps
        // whatever its layout gives it.
        if (tipResId != null) {
            // Coil's enqueue loads the image asynchronously and sets it on the view when done.
            binding.cfgnwIotSmartDeviceTipIcon.let { imageView ->
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(tipResId)
                        .target(imageView)
                        .build()
                )
            }
        }
        //下一步操作按钮点击事件
        binding.cfgnwIotSmartDeviceTipNextBtn.setOnClickListener {
            gotoAddBleDevice()
        }
    }

    /**
     * A property initializer runs during construction, so this listener exists before
     * onViewCreated calls setupUI, even though it is declared below it.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }
    // </editor-fold>

    // <editor-fold desc="生命周期函数">
    override fun onViewCreated(savedInstanceState: Bundle?) {
        prepareData()
        setupUI()
    }
    // </editor-fold>

    private fun obtainCfgnwMode(): String {
        // A null intent or a missing extra yields "", which prepareData treats as unset.
        return intent?.getStringExtra("cfgnw_mode") ?: ""
    }

    private fun obtainCfgnwProtocol(): String {
        return intent?.getStringExtra("cfgnw_protocol") ?: ""
    }

    private fun obtainProductType(): String {
        return intent?.getStringExtra("product_type") ?: ""
    }
}
