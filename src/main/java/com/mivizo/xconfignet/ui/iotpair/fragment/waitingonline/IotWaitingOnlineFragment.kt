/*
 * Drives the screen shown while a device being paired comes online. Once the view exists, it
 * starts pairing with the register code from the activity-scoped shared view model, and in
 * hot-spot mode it also starts network-spot pairing with the stored SSID and password. The
 * fragment's own pair view model publishes a scanning result, which refreshUI maps to one of three
 * display states. On success it waits for the animation to end and then opens the save-name page;
 * on bound-elsewhere results it fills the shared model and opens a help page. The MQTT listener is
 * registered in onViewCreated and released in onDestroyView, both against the view lifecycle
 * owner.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.databinding.CfgnwFragmentWaitingOnlineBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.mivizo.yruibusiness.ui.toolbar.d
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

class IotWaitingOnlineFragment : BaseComponentFragment<CfgnwFragmentWaitingOnlineBinding>() {

    /**
     * These three strings are only compared inside displayConnectionView; any other value leaves
     * every view unchanged.
     */
    private val WAITING_ONLINE_SCANNING = "SCANNING" // 扫描中

    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS" // 扫描成功

    private val WAITING_ONLINE_SCAN_FAIL = "FAIL" // 扫描失败

    /**
     * Shared by the activity's fragments: it carries pairing inputs (register code, mode, SSID,
     * password) in and binding results (uuid, model, account, help type) out to the next pages.
     */
    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()

    private val viewModel by viewModels<IotPairViewModel>()

    /**
     * One buffer reused for the percentage text; it is cleared before each write.
     */
    private val scanningProcess = StringBuilder()

    /**
     * Set only after navigating to the save-name page, so that when this fragment resumes again it
     * pops itself instead of staying on screen.
     */
    private var isGoneToSaveNamePage = false

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }


    /**
     * Both states are handed to startNetSpotPair; in this fragment only queryLoadingState is
     * observed, and only for logging.
     */
    private val pairLoadingState: MutableLiveData<ScopeTaskResult<Boolean>> =
        MutableLiveData(ScopeTaskResult())

    private val queryLoadingState: MutableLiveData<ScopeTaskResult<Int>> =
        MutableLiveData(ScopeTaskResult())

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_waiting_online_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        displayConnectionView(WAITING_ONLINE_SCANNING)

        binding.cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener {
            onClickNextBtn()
        }

        // Sets a fresh result before observing, so the first value delivered to refreshUI is this
        // one and not a result left from an earlier scan.
        viewModel.scanningLoadingState.value = ScopeTaskResult()
        viewModel.scanningLoadingState.observe(this@IotWaitingOnlineFragment.viewLifecycleOwner) {
            refreshUI(it.data)
        }
        queryLoadingState.observe(viewLifecycleOwner) {
            XLogHelper.b(javaClass.name, "-->> debug WaitingOnlineFragment pair status ${it?.data}")
        }
        viewModel.starPairCount.observe(this@IotWaitingOnlineFragment.viewLifecycleOwner) {
            XLogHelper.b(javaClass.name, "-->> debug WaitingOnlineFragment count $it")
            // Null counts are skipped, so the percentage text keeps its last value.
            if (it != null) {
                refreshScanningProcess(it)
            }
        }

        // Pairing starts each time setupUI runs, that is, once per created view.
        viewModel.startPairDevice(cfgSharedViewModel.cfgnwRegisterCode)
        // The extra hot-spot pairing runs only when the SSID is non-empty; a null password is sent
        // as an empty string.
        if (cfgSharedViewModel.pairMode == "hot_spot"){
            val cfgnwSsid = cfgSharedViewModel.cfgnwSsid
            if (!cfgnwSsid.isNullOrEmpty()){
                val cfgnwPassword = cfgSharedViewModel.cfgnwPassword
                viewModel.startNetSpotPair(
                    cfgnwSsid,
                    cfgnwPassword ?: "",
                    pairLoadingState,
                    queryLoadingState,
                )
            }
        }
    }

    /**
     * 根据扫描状态显示连接视图
     */
    private fun displayConnectionView(
        state: String,
        callback: Animatable2Compat.AnimationCallback? = null
    ) {
        if (state == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(
                R.raw.cfgnw_scanning_loop
            )
        } else if (state == WAITING_ONLINE_SCAN_SUCCESS) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(
                R.raw.cfgnw_scan_success, 1, callback
            )
        } else if (state == WAITING_ONLINE_SCAN_FAIL) {
            // The failure state shows the next button, hides the countdown and loads a static
            // image into the frame through Coil's shared loader.
            d {
                t(getString(R.string.key_confignet_waiting_online_fail_title))
            }
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
            val loadingFrame = binding.cfgnwFragmentWaitingOnlineLoadingFrame
            val imageLoader: ImageLoader = Coil.imageLoader(loadingFrame.context)
            imageLoader.enqueue(
                ImageRequest.Builder(loadingFrame.context)
                    .data(R.drawable.cfgnw_scan_fail)
                    .target(loadingFrame)
                    .build()
            )
        }
    }



    /**
     * 回到主页
     */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /**
     * 扫描到未配绑定
     */
    private fun onBindingFail(result: ScanningResult?) {
        // A null result is ignored; any other result has its uuid and model stored, with null
        // fields stored as empty strings.
        result ?: return

        cfgSharedViewModel.cfgnwBindingUuid = result.uuid.orEmpty()
        cfgSharedViewModel.cfgnwBindingModel = result.model.orEmpty()
        // Type 2 also stores the other account and selects the bound-by-other help. Type 4 selects
        // the repeat-binding help. Other types store the uuid and model but do not navigate.
        when (result.type) {
            2 -> {
                cfgSharedViewModel.cfgnwBindingAccount = result.account.orEmpty()
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"
                navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }

            4 -> {
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"
                navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
        }
    }

    /**
     * 绑定成功，跳转到命名页面
     */
    private fun onBindingSuccess(uuid: String?) {
        // Without a uuid nothing can be named, so the flow falls back to the home page and
        // finishes the activity.
        if (uuid == null || uuid.isEmpty()) {
            gotoHomePage()
            return
        }

        cfgSharedViewModel.cfgnwBindingUuid = uuid
        navigate(R.id.cfgnw_action_cfgnw_iotwaitingonlinefragment_to_cfgnw_iotsavenamefragment)
        // The flag is read in onResume, so returning to this fragment pops it.
        isGoneToSaveNamePage = true
    }

    /**
     * 扫描失败的时候 帮助中心
     */
    private fun onClickNextBtn() {
        val model = cfgSharedViewModel.deviceConfigModel.model

        // The help URL is looked up by model, so with no model the button does nothing.
        if (model.isNullOrEmpty()) return

        // This fragment is popped first, then the help web page is started from the top activity.
        navigateUp()
        Intent(
            topActivity, SuperWebViewActivity::class.java
        ).putExtras(
            bundleOf(
                "url" to cfgSharedViewModel.cfgnwBindingHelpUrlMap[model],
                "title" to getString(R.string.key_confignet_waiting_online_connect_help),
                "titleColor" to CompatUtil.getColor(application, R.color.theme_text_color),
                "nav_return_icon" to R.drawable.common_ic_nav_return_off,
                "darkMode" to false,
                "statusBarColor" to CompatUtil.getColor(application, R.color.theme_background_color),
            )
        ).run {
            topActivity.startActivity(this)
        }
    }

    /**
     * 更新扫描进度条
     */
    private fun refreshScanningProcess(count: Int) {
        // Float division avoids an integer result of 0. For example, with a limit of 120 and a
        // count of 30, 30/120 = 0.25, which gives 25%. toInt truncates, so 1/3 shows as 33%.
        val process = ((count / IotPairRepository.SCANNING_TIME_LIMIT.toFloat()) * 100).toInt()
        scanningProcess.setLength(0)
        scanningProcess.append(process).append("%")
        binding.cfgnwFragmentWaitingOnlineCountDown.text = this@IotWaitingOnlineFragment.scanningProcess.toString()
    }

    /**
     * 扫描结果
     */
    private fun refreshUI(result: ScanningResult?) {
        result ?: return

        // Type 1 is success and types 2 and 4 are failures. Any other type switches to the failure
        // view only when timeOver is true; otherwise the scanning view stays.
        when (result.type) {
            1 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS, object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        onBindingSuccess(result.uuid)
                    }
                })
            }

            2,
            4 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }

            else -> {
                if (result.timeOver == true) displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, which uses the same view lifecycle owner.
        viewModel.unRegisterMqttSubscribeListener(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fires when the user comes back here after the save-name page opened, so the user leaves
        // this screen rather than seeing it again.
        if(isGoneToSaveNamePage) {
            navigateUp()
        }
    }

    /**
     * The UI and observers are set up before the MQTT listener is registered.
     */
    override fun onViewCreated(root: View) {
        setupUI()
        viewModel.registerMqttSubscribeListener(viewLifecycleOwner)
    }
}
