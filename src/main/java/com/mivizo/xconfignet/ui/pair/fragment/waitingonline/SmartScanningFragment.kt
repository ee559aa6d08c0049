/*
 * Runs the pairing wait screen: it starts pairing through PairViewModel with parameters taken from
 * the activity-shared view model, then shows a looping scan animation and a percentage. Results
 * arrive in pairLoadingState, which the view model fills, and refreshUI turns each one into a
 * success, failure or still-waiting display. On success a one-shot animation plays, and only when
 * it ends are the uuid and productId checked before navigating. The counter observed from the view
 * model drives the percentage and, once it reaches the time limit, feeds refreshUI a made-up
 * timed-out result.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.load
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartScanningBinding
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar

class SmartScanningFragment : BaseComponentFragment<CfgnwFragmentSmartScanningBinding>() {

    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val viewModel by viewModels<PairViewModel>()

    private val WAITING_ONLINE_SCANNING = "SCANNING"
    private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
    private val WAITING_ONLINE_SCAN_FAIL = "FAIL"

    /**
     * Reused for every progress update; it is cleared before each write.
     */
    private val scanningProcess = StringBuilder()

    /**
     * Starts as an empty result, so observers see a non-null value whose null data refreshUI
     * ignores.
     */
    private val pairLoadingState = MutableLiveData<ScopeTaskResult<ScanningResult>>(ScopeTaskResult())

    /**
     * Back action for the toolbar; setupUI passes it to setToolbar.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /**
     * UI Display
     * 1. scanningState : 配网状态. SCANNING:正在配网的loading动画. SUCCESS/FAIL:配网完成之后的动画或者页面
     * 2. callback : 动画播放完毕后的回调
     */
    private fun displayConnectionView(
        scanningState: String,
        callback: Animatable2Compat.AnimationCallback? = null
    ) {
        // States are compared as strings; any other value leaves the view unchanged.
        if (scanningState == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.GONE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.VISIBLE

            binding.cfgnwFragmentSmartScanningLoadingFrame.loadAPng(
                R.raw.cfgnw_scanning_loop
            )
        } else if (scanningState == WAITING_ONLINE_SCAN_SUCCESS) {
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.GONE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.VISIBLE

            // The callback goes to loadAPng; refreshUI relies on it to carry on once the success
            // animation ends.
            binding.cfgnwFragmentSmartScanningLoadingFrame.loadAPng(
                R.raw.cfgnw_scan_success, 1, callback
            )
        } else if (scanningState == WAITING_ONLINE_SCAN_FAIL) {
            updateToolbar {
                t(getString(R.string.key_confignet_waiting_online_fail_title))
            }

            // On failure the next button replaces the percentage; it leads to the help page.
            binding.cfgnwFragmentSmartScanningNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentSmartScanningCountDown.visibility = View.GONE

            binding.cfgnwFragmentSmartScanningLoadingFrame.load(
                R.drawable.cfgnw_scan_fail
            )
        }
    }

    /** 跳转至HOME */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /** 产品ID无效，跳转至帮助页 */
    private fun gotoInvalidProductPage() {
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SMART_INVALID_PRODUCT_HELP"
        navigate(R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartscanninghelpfragment)
    }

    /** 领养成功 */
    private fun onBindingSuccess(uuid: String?, productId: String?) {
        // Pairing is stopped before any check, so the session ends even when the result is
        // incomplete and the user is sent home.
        destroyScanning()
        if (uuid.isNullOrEmpty() || productId.isNullOrEmpty()) {
            gotoHomePage()
            return
        }
        // Stored before the product check, so the uuid is kept even when the invalid-product help
        // page follows.
        cfgSharedViewModel.cfgnwBindingUuid = uuid

        // Product ID 校验
        if (!CfgnwHelper.checkProductIdValid(productId)) {
            gotoInvalidProductPage()
            return
        }
        navigate(R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartsavenamefragment)
    }

    /** 领养失败处理 */
    private fun onBindingFail(data: ScanningResult) {
        // Only stops pairing; the result itself is not used.
        destroyScanning()
    }

    private fun onClickNextBtn() {
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SMART_SCANNING_FAIL_HELP"
        navigate(R.id.cfgnw_action_cfgnw_smartscanningfragment_to_cfgnw_smartscanninghelpfragment)
    }

    /** 配网数据刷新 */
    private fun refreshUI(data: ScanningResult?) {
        if (data == null) return
        // Types 2 and 4 fail, and type 1 succeeds after its animation. Every other type, including
        // the 3 that the timeout path builds, counts as still waiting unless timeOver is true.
        when (data.type) {
            2 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(data)
            }

            1 -> {
                displayConnectionView(
                    WAITING_ONLINE_SCAN_SUCCESS, object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        onBindingSuccess(data.uuid, data.productId)
                    }
                })
            }

            4 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(data)
            }

            else -> {
                // A timeout shows the failure view without calling destroyScanning.
                if (data.timeOver == true) {
                    displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                }
            }
        }
    }

    private fun refreshScanningProcess(count: Int) {
        // Float division keeps small counts from rounding to 0. For example, count 30 with a limit
        // of 120 gives 30/120*100 = 25, shown as "25%". toInt truncates, and a count above the
        // limit gives more than 100.
        val process =
            (count.toFloat() / (PairRepository.SCANNING_TIME_LIMIT).toFloat() * 100).toInt()
        scanningProcess.setLength(0)
        scanningProcess.append(process)
        scanningProcess.append("%")

        binding.cfgnwFragmentSmartScanningCountDown.text = scanningProcess.toString()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_waiting_online_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        displayConnectionView(WAITING_ONLINE_SCANNING)

        binding.cfgnwFragmentSmartScanningNextBtn.setOnClickListener {
            onClickNextBtn()
        }

        // Resets the field-level LiveData, so a result from an earlier view of this fragment is
        // not replayed into the new view.
        pairLoadingState.value = ScopeTaskResult()
        pairLoadingState.observe(viewLifecycleOwner) {
            refreshUI(it.data)
        }

        // Observed before pairing starts, so no count update is missed.
        viewModel.starPairCount.observe(viewLifecycleOwner) {
            YRLog.d(this::class.java.name, "-->> debug WaitingOnlineFragment count $it")
            if (it != null) {
                refreshScanningProcess(it)
                // Each count at or past the limit builds a fresh timed-out result and shows the
                // failure view again.
                if (it >= PairRepository.SCANNING_TIME_LIMIT) {
                    val data = ScanningResult()
                    data.type = 3
                    data.timeOver = true
                    refreshUI(data)
                }
            }
        }

        // 参数
        // ssid
        // password
        val map: LinkedHashMap<String, Any> = linkedMapOf()
        // Missing values are sent as empty strings rather than left out.
        map["pair_mode"] = cfgSharedViewModel.pairMode ?: ""
        map["ssid"] = cfgSharedViewModel.cfgnwSsid ?: ""
        map["passowrd"] = cfgSharedViewModel.cfgnwPassword ?: ""
        // The same limit that scales the percentage is sent as the pairing timeout, as a Long.
        map["timeout"] = PairRepository.SCANNING_TIME_LIMIT.toLong()

        // The token is added only in smart_ap mode.
        if (cfgSharedViewModel.pairMode == "smart_ap") {
            map["token"] = cfgSharedViewModel.cfgnwToken ?: ""
        }
        // Results are posted into pairLoadingState, whose observer above routes them to refreshUI.
        viewModel.startTyPair(viewLifecycleOwner, map, pairLoadingState)
    }


    private fun destroyScanning() {
        // Stopping needs only the pair mode.
        val map = mutableMapOf<String, String>()
        map["pair_mode"] = cfgSharedViewModel.pairMode ?: ""
        viewModel.stopTyPair(viewLifecycleOwner, map)
    }


}
