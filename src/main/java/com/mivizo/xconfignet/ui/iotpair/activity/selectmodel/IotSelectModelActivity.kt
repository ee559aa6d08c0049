/*
 * Shows a list of pairable plug models filtered by the phone's country code and sends a tapped
 * model to one of three pairing paths. onViewCreated first fills a map from country-code keys to
 * model lists, then setupUI picks the models matching the code from CfgnwConfigureManager, falling
 * back to every model when no key matches. A "show all" link stays visible while fewer than the
 * total number of models are listed. A tap writes the model's pairing config into the shared view
 * model, then opens the QR scanner after a camera permission check, opens the BLE connection
 * screen, or hands off to the middle service. The BLE view model is initialized in onViewCreated
 * and released in onDestroy.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSelectModelBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity
import com.mivizo.xconfignet.ui.iotpair.activity.scancode.IotSmartScanCodeActivity
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModelViewDelegate
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.a
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForRequestPermissionResult
import com.dylanc.longan.addUnderline
import com.dylanc.longan.getCompatColor

/**
 *
 *
 * Description:设备型号选择界面
 *
 */
@Route(path = "/yrxconfignetwork/iotselectmodel")
class IotSelectModelActivity : BaseComponentActivity<CfgnwActivityIotSelectModelBinding>() ,
    OnItemClickListener<IotPairDeviceModel> {

    /**
     * Set from shouldShowRequestPermissionRationale just before the camera permission is
     * requested. When it is true, a denial does not open the app settings screen.
     */
    private var isPermissionTemporaryDenied = false
    /**
     * Refers to IotSmartCfgSharedViewModel itself instead of constructing one. initCfg writes the
     * selected model's config into it.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    /**
     * The delegate gets this activity as its click listener, so taps on list rows arrive in
     * onItemClick.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(IotPairDeviceModel::class.java, IotPairDeviceModelViewDelegate(this@IotSelectModelActivity))
    }
    /**
     * The toolbar's left arrow closes this screen.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires. When granted, it opens the scanner the same way
     * checkAndStartScanCode does. The rationale callback only logs.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncher = registerForRequestPermissionResult(
        onGranted = {
            XLogHelper.b(
                javaClass.name,
                "-->> IotSelectModelActivity requestPermissionLauncher onGranted"
            )
            val bundle = bundleOf()
            startActivity(
                Intent(
                    this,
                    IotSmartScanCodeActivity::class.java
                ).putExtras(bundle)
            )
        },
        onDenied = {
            val ret = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            XLogHelper.b(
                javaClass.name,
                "-->> IotSelectModelActivity requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$ret"
            )
            if(!isPermissionTemporaryDenied){
                // This lambda only runs after construction, so appSettingLauncher, declared below,
                // is already set. For example, if the rationale flag was false before the request
                // and the user denies, the settings screen opens; if it was true, nothing happens.
                appSettingLauncher.launch()
            }
        },
        onShowRequestRationale = {
            val ret = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            XLogHelper.b(
                javaClass.name,
                "-->> IotSelectModelActivity requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$ret"
            )
        }
    )
    /**
     * The settings result is ignored, so the camera permission is not re-checked when the user
     * comes back.
     */
    private val appSettingLauncher = registerForLaunchAppSettingsResult {
    }

    //国家码，配网方式列表
    private var pairDeviceModelMap = mutableMapOf<String, List<IotPairDeviceModel>>()

    /**
     * Opens the QR scanner only when the camera may be used. Otherwise it shows the permission
     * dialog and returns; that dialog's request path opens the scanner on grant.
     */
    private fun checkAndStartScanCode(){
        // Below API 23 permissions are granted at install time, so the runtime check is skipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                showCameraPermissionDialog()
                return
            }
        }
        val bundle = bundleOf()
        startActivity(
            Intent(
                this,
                IotSmartScanCodeActivity::class.java
            ).putExtras(bundle)
        )
    }

    /**
     * The positive button starts the runtime permission request. The negative button only
     * dismisses, so no request is made and no settings screen is shown.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showCameraPermissionDialog() {
        SmartDialog.build(supportFragmentManager,this)
            .setTitle(getString(R.string.key_confignet_iot_smart_permission_camera_title))
            .setContentText(getString(R.string.key_confignet_iot_smart_permission_camera_content))
            .setPositiveTextName_2(getString(R.string.key_confignet_iot_smart_permission_allow))
            .setNegativeTextName_2(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // Captured before launching so that onDenied judges the denial by the rationale
                // state from before this request, not the state after it.
                val ret = this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                XLogHelper.b(this.javaClass.name,"-->> IotSelectModelActivity requestPermissionLauncher showCameraPermissionDialog shouldShowRequestPermissionRationale=${ret}")
                isPermissionTemporaryDenied = ret
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            .setOnNegative {
                it.dismiss()
            }
            .show()
    }

    /**
     * Pairs with IotSmartBleViewModel.init in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        IotSmartBleViewModel.release()
    }

    /**
     * Order matters: setupUI reads pairDeviceModelMap, so the map must be filled first.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        initIotPairDeviceModelList()
        setupUI()
        IotSmartBleViewModel.init(this)
    }

    /**
     * Adds nothing beyond the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * 初始化设备配网型号列表，按国家码存放
     */
    private fun initIotPairDeviceModelList(){
        // The only entry with protocol "iot", which is the one protocol that handleSelectedModel
        // routes to the scanner. sortId 0 puts it ahead of the 100-range BLE models and the
        // 200-range smart_ez_ap models.
        val iotPairDeviceModel_NSP11E = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "NSP11E, NSP01E",
            icon2 = R.drawable.cfgnw_ic_device_scan_code,
            title2 = getString(R.string.key_confignet_iot_select_model_scan_code),
            cfgnwMode = "smart_iot_scan_code_ble",
            protocol = "iot",
            deviceModels = setOf("NSP01E", "NSP11E"),
            sortId = 0,
            productType = "plug",
        )

        // The tuya entries with cfgnwMode "smart_iot_ble" lead to the BLE connection screen.
        val iotPairDeviceModel_NSP01 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "NSP01, NSP01 PRO",
            cfgnwMode = "smart_iot_ble",
            protocol = "tuya",
            deviceModels = setOf("NSP01", "NSP01 PRO"),
            sortId = 100,
            productType = "plug",
        )
        val iotPairDeviceModel_NSP11 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "NSP11, NSP11 PRO",
            cfgnwMode = "smart_iot_ble",
            protocol = "tuya",
            deviceModels = setOf("NSP11", "NSP11 PRO"),
            sortId = 101,
            productType = "plug",
        )
        val iotPairDeviceModel_NSP21 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "NSP21, NSP21 PRO",
            cfgnwMode = "smart_iot_ble",
            protocol = "tuya",
            deviceModels = setOf("NSP21", "NSP21 PRO"),
            sortId = 102,
            productType = "plug",
        )
        // The smart_ez_ap entries fall through to the middle-service request in
        // handleSelectedModel.
        val iotPairDeviceModel_PA10 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "PA10",
            cfgnwMode = "smart_ez_ap",
            protocol = "tuya",
            deviceModels = setOf("PA10"),
            sortId = 200,
            productType = "plug",
        )
        val iotPairDeviceModel_PE10 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "PE10",
            cfgnwMode = "smart_ez_ap",
            protocol = "tuya",
            deviceModels = setOf("PE10"),
            sortId = 201,
            productType = "plug",
        )
        val iotPairDeviceModel_PU13 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "PU13",
            cfgnwMode = "smart_ez_ap",
            protocol = "tuya",
            deviceModels = setOf("PU13"),
            sortId = 202,
            productType = "plug",
        )
        val iotPairDeviceModel_PJ10 = IotPairDeviceModel(
            icon = R.drawable.cfgnw_ic_device_socket_single,
            title = "PJ10",
            cfgnwMode = "smart_ez_ap",
            protocol = "tuya",
            deviceModels = setOf("PJ10"),
            sortId = 203,
            productType = "plug",
        )

        // Each of the eight models appears under exactly one key, so getIotPairDeviceModelSize
        // counts 8 with no duplicates. Re-running this method overwrites the same keys instead of
        // adding to them.
        pairDeviceModelMap["1"] = listOf(iotPairDeviceModel_NSP11E, iotPairDeviceModel_NSP01, iotPairDeviceModel_PA10)
        pairDeviceModelMap["44"] = listOf(iotPairDeviceModel_NSP21, iotPairDeviceModel_PU13)
        pairDeviceModelMap["81"] = listOf(iotPairDeviceModel_PJ10)
        // One key covers four country codes joined by underscores; createIotPairDeviceModelList
        // splits on "_" to match any of them.
        pairDeviceModelMap["33_34_39_49"] = listOf(iotPairDeviceModel_NSP11, iotPairDeviceModel_PE10)

    }

    /**
     * Builds the whole filtered list just to take its size.
     */
    private fun computeIotPairDeviceModelSize(countryCode: String) : Int{
        return createIotPairDeviceModelList(countryCode).size
    }

    /**
     * Sums the list sizes over all keys, giving 8 for the map built in initIotPairDeviceModelList.
     */
    private fun getIotPairDeviceModelSize() : Int{
        var ret = 0
        pairDeviceModelMap.forEach { it ->
            ret += it.value.size
        }

        return ret
    }

    /**
     * An empty code returns every model sorted by sortId. For another code, each key is split on
     * "_" and must contain the code exactly. For example, "39" matches "33_34_39_49" and gives
     * NSP11 (101) then PE10 (201), while "3" matches no key.
     */
    private fun createIotPairDeviceModelList(countryCode: String) : List<IotPairDeviceModel>{
        val list = mutableListOf<IotPairDeviceModel>()
        if(countryCode.isEmpty()){
            pairDeviceModelMap.forEach {
                list.addAll(it.value)
            }
            list.sortBy {
                it.sortId
            }
            return list
        }else{
            // Several keys may match; all of their lists are merged.
            var tmpMap = mutableMapOf<String, List<IotPairDeviceModel>>()
            pairDeviceModelMap.forEach {
                val split = it.key.split("_")
                if(split.contains(countryCode)){
                    tmpMap[it.key] = it.value
                }
            }
            // An unknown code falls back to the full list. The itemCount then equals the total, so
            // setupUI hides the show-all link.
            if(tmpMap.isEmpty()){
                pairDeviceModelMap.forEach {
                    list.addAll(it.value)
                }
            }else{
                tmpMap.forEach {
                    list.addAll(it.value)
                }
            }
            // Sorting is skipped for zero or one item. sortBy is stable, so equal sortIds keep
            // their insertion order.
            if(list.size > 1) {
                list.sortBy {
                    it.sortId
                }
            }

            return list
        }
    }

    private fun setupUI(){
        a(this) {
            t(getString(R.string.key_confignet_iot_select_model_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(
                R.drawable.common_dorbevo_ic_public_arrow_left_on,
                onLeftBtnClickListener
            )
        }
        // Gives the status bar the same color as the toolbar background.
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)

        // Only the help-tag span inside the tip text is clickable; tapping it opens
        // IotSelectModelHelpActivity.
        binding.cfgnwIotSelectModelTip.setupSpanClickableTv(
            R.color.dorbevo_theme_link_color,
            getString(R.string.key_confignet_iot_select_model_tip_help_tag),
            getString(R.string.key_confignet_iot_select_model_tip)) {
            val bundle = bundleOf()
            startActivity(Intent(this, IotSelectModelHelpActivity::class.java).putExtras(bundle))
        }

        binding.cfgnwIotSelectModelShowAll.addUnderline()
        // Replaces the whole list with every model and refreshes the full adapter. The link then
        // hides because itemCount equals the total.
        binding.cfgnwIotSelectModelShowAll.setOnClickListener {
            adapter.items = createIotPairDeviceModelList("")
            adapter.notifyDataSetChanged()
            binding.cfgnwIotSelectModelShowAll
                .isVisible = adapter.itemCount < getIotPairDeviceModelSize()
        }

        //设被类型列表
        binding.cfgnwIotSelectModelList.adapter = adapter

        // For example, country code "44" lists NSP21 (102) and PU13 (202). Since 2 is less than 8,
        // the show-all link is visible.
        adapter.items = createIotPairDeviceModelList(CfgnwConfigureManager.obtainCountryCode())
        binding.cfgnwIotSelectModelShowAll.isVisible = adapter.itemCount < getIotPairDeviceModelSize()
    }

    /**
     * Called by IotPairDeviceModelViewDelegate when a row is tapped.
     */
    override fun onItemClick(item: IotPairDeviceModel, position: Int) {
        handleSelectedModel(item)
    }

    /**
     * initCfg runs before any branch, so the shared config is written before the next step starts.
     * Protocol "iot" is checked first, whatever the model's cfgnwMode is.
     */
    private fun handleSelectedModel(pairModel : IotPairDeviceModel){
        initCfg(pairModel)
        if(pairModel.protocol == "iot"){
            checkAndStartScanCode()
        } else {
            if(pairModel.cfgnwMode == "smart_iot_ble"){
                gotoAddBleDevice()
            } else {
                // Every model that reaches this branch sends the same fixed product_type; nothing
                // from the chosen model is put in the request.
                val data = mutableMapOf<String, Any>()
                data["product_type"] = "tuya_socket_v1"
                YRMiddleServiceManager.request(
                    "yrcx://yrplatformbridge/config_net", data
                )
            }
        }
    }

    private fun gotoAddBleDevice(){
        val bundle = bundleOf()
        startActivity(Intent(this, IotSmartBleConnectionActivity::class.java).putExtras(bundle))
    }

    /**
     * Passes the shared view model, this activity and the chosen model to
     * IotSmartCfgSharedViewModelHelper.createCfg.
     */
    private fun initCfg(pairDeviceModel: IotPairDeviceModel){
        IotSmartCfgSharedViewModelHelper.createCfg(cfgSharedViewModel, this, pairDeviceModel)
    }
}
