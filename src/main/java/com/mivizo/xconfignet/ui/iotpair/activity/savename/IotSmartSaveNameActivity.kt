/*
 * Lets the user name a just-paired device, then leaves the pairing flow. setupUI fills the
 * toolbar, icon and name editor from IotSmartCfgSharedViewModel. For one protocol and product pair
 * it may also push the prefilled name at once. Saving, from either the toolbar's right text or the
 * next button, goes through onNextBtnClick: it checks the length, uploads through
 * IotSmartSaveNameViewModel behind a loading indicator, and on success calls gotoNextPage.
 * gotoNextPage posts to the device's boundJumpUrl and then finishes, while most other outcomes
 * open the home page and finish.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.savename

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartSaveNameBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.hideKeyboard
import com.braderix.YRCXSDK

class IotSmartSaveNameActivity : BaseComponentActivity<CfgnwActivityIotSmartSaveNameBinding>(),
    OnItemClickListener<Int> {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    /**
     * This is the object itself, not a new instance, so every value read from it is whatever
     * earlier pairing steps stored there.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    private val viewModel by viewModels<IotSmartSaveNameViewModel>()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    private var onLeftBtnClickListener: (View) -> Unit = {
        // 退出配网流程
        closeSaveNamePage()
    }

    /**
     * The uuid and editor text are read when the click happens, not when this lambda is created.
     */
    private var onSaveNameBtnClickListener: (View) -> Unit = {
        onNextBtnClick(
            cfgSharedViewModel.cfgnwBindingUuid,
            binding.cfgnwFragmentSaveNameEditor.text
        )
    }

    /**
     * The boxed Integer class is registered because Int::class.java would be the primitive int
     * type, which never matches list items held as objects.
     */
    init {
        val recommendedNamedDelegate = RecommendedNameViewDelegate(this)
        adapter.register(Int::class.javaObjectType, recommendedNamedDelegate)
    }

    private fun closeSaveNamePage() {
        CfgnwConfigureManager.gotoHomePage()
        finish()
    }

    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        YRLog.log(
            this@IotSmartSaveNameActivity.javaClass.name,
            "-->> SaveNameFragment gotoNextPage uuid $uuid isConnected $isConnected url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}"
        )
        // An empty uuid skips any request and returns straight to the home page.
        if (uuid.isNotEmpty()) {

            // The iot branch sends deviceId, type 1 and the SDK region as identifier. A null
            // boundJumpUrl is passed as an empty string.
            if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
                val params = mutableMapOf<String, Any>()
                params["deviceId"] = uuid
                params["type"] = 1
                params["identifier"] = YRCXSDK.getRegion()
                YRMiddleServiceManager.requestAsync(
                    cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "",
                    params
                ) { response ->
                    YRLog.log(
                        this@IotSmartSaveNameActivity.javaClass.name,
                        "-->> SaveNameFragment gotoNextPage response $response"
                    )
                    // Only code 1000 keeps the user off the home page. A null response gives a
                    // null code, which is not 1000, so it also goes home. The page finishes in
                    // both cases.
                    if (response?.code != 1000) {
                        CfgnwConfigureManager.gotoHomePage()
                    }
                    finish()
                }

            } else {
                // Other protocols send only the product id and go home after any response.
                val params = mutableMapOf<String, Any>()
                params["product_id"] = cfgSharedViewModel.cfgnwBindingProductId
                YRMiddleServiceManager.requestAsync(
                    cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "",
                    params
                ) { response ->
                    YRLog.log(
                        this@IotSmartSaveNameActivity.javaClass.name,
                        "-->> SaveNameFragment gotoNextPage response $response"
                    )
                    CfgnwConfigureManager.gotoHomePage()
                    finish()
                }
            }

        } else {
            CfgnwConfigureManager.gotoHomePage()
            finish()
        }
    }

    /**
     * 点击保存
     */
    private fun onNextBtnClick(deviceId: String, content: String) {
        // An empty name is ignored silently. The next button is also disabled while the editor is
        // empty, as set up in setupUI.
        if (0 == content.length) {
            return
        }

        // The limit is 50 characters: a 50-character name passes, while 51 shows the over-length
        // alert and keeps the page open.
        if (content.length > 50) {
            alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                getString(R.string.key_confignet_iot_smart_save_name_over_length)
            }
            return
        }

        //收起键盘
        binding?.let {
            it.cfgnwFragmentSaveNameEditor?.hideKeyboard()
        }

        // iot devices upload through LiveData plus a separate exception stream. Every other
        // protocol uses a callback.
        if(cfgSharedViewModel.deviceConfigModel.protocol=="iot"){
            //状态更新到服务器
            showLoading()
            viewModel.startUploadNameAndConnection(deviceId, content)
                .observe(this, {
                    dismissLoading()
                    // The result is split on colons, and success needs one segment exactly equal
                    // to "upload_name". For example, "upload_name:ok" passes, while
                    // "upload_name_failed" or null goes to the error path.
                    val resultArray = it?.split(":")
                    if (resultArray?.contains("upload_name") == true) {
                        gotoNextPage(deviceId, true)
                    } else {
                        showUploadNameError()
                    }
                })

            // Any emitted exception hides the loading indicator and leaves through the error path.
            viewModel.exception.observe(this, {
                dismissLoading()
                showUploadNameError()
            })
        }else{
            showLoading()
            viewModel.updateTuyaDeviceName(deviceId,content){
                dismissLoading()
                val resultArray = it?.split(":")
                if (resultArray?.contains("upload_name") == true) {
                    gotoNextPage(deviceId, true)
                } else {
                    showUploadNameError()
                }
            }
        }
    }

    private fun setupUI() {
        setToolbar(this) {
            t(getString(R.string.key_confignet_iot_smart_save_name_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
            rightText(
                titleId = R.string.key_confignet_iot_smart_save_name_next_btn,
                titleColorId = R.color.dorbevo_theme_sub_text_color,
                onClick = onSaveNameBtnClickListener
            )

        }
        val statusBarColor= getCompatColor(R.color.dorbevo_theme_background_color)
        window.statusBarColor=statusBarColor
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"]?.let {
            binding.cfgnwFragmentSaveNameIcon.setImageResource(it)
        }
        binding.cfgnwFragmentSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSaveNameEditor.setTitle(
            getString(R.string.key_confignet_iot_smart_save_name_editor_title)
        )
        // The right text switches to the theme color once the name is non-empty. The status bar
        // color is set again after each toolbar update.
        binding.cfgnwFragmentSaveNameEditor.addOnTextChanged { _, content ->
            updateToolbar(this) {
                rightTextColor(if (content.isEmpty()) R.color.dorbevo_theme_sub_text_color else R.color.dorbevo_theme_color)
            }
            val statusBarColor= getCompatColor(R.color.dorbevo_theme_background_color)
            window.statusBarColor=statusBarColor
        }

        cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"]?.let {
            binding.cfgnwFragmentSaveNameEditor.setText(it)
        }

        val mBtnNext = binding.cfgnwFragmentSaveNameNextBtn
        // The button tracks the editor's inner EditText, so it enables as soon as that text is
        // non-empty.
        mBtnNext.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.editText)
        mBtnNext.setOnClickListener {
            onNextBtnClick(
                cfgSharedViewModel.cfgnwBindingUuid,
                binding.cfgnwFragmentSaveNameEditor.text
            )
        }

        // This runs after the default name is filled in, so its guard sees the prefilled text.
        updateTuyaDeviceName()
    }

    /**
     * A failed upload ends the flow the same way as closing the page: home page, then finish.
     */
    private fun showUploadNameError() {
        CfgnwConfigureManager.gotoHomePage()
        finish()
    }


    /**
     * super may already finish the activity; closeSaveNamePage then also opens the home page.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeSaveNamePage()
    }


    private fun updateTuyaDeviceName(){

        // Same limits as onNextBtnClick (non-empty, at most 50 characters), plus a non-empty uuid.
        if (cfgSharedViewModel.cfgnwBindingUuid.isEmpty()|| binding.cfgnwFragmentSaveNameEditor.text.isEmpty()||binding.cfgnwFragmentSaveNameEditor.text.length>50) {
            return
        }

        // Only tuya air purifiers get the name pushed on open, and the empty callback discards the
        // result.
        if(cfgSharedViewModel.deviceConfigModel.protocol=="tuya"&&cfgSharedViewModel.deviceConfigModel.productType=="air_purifier"){
            viewModel.updateTuyaDeviceName(cfgSharedViewModel.cfgnwBindingUuid,binding.cfgnwFragmentSaveNameEditor.text){

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding may be null by this point, hence the safe call before hiding the keyboard.
        binding?.let {
            it.cfgnwFragmentSaveNameEditor?.hideKeyboard()
        }
    }

    /**
     * item is a string resource id, and its text replaces whatever is in the editor.
     */
    override fun onItemClick(item: Int, position: Int) {
        binding.cfgnwFragmentSaveNameEditor.setText(getString(item))
    }

}
