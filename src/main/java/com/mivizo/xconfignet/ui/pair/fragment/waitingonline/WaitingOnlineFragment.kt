/*
 * Drives the screen shown while a device is paired and waits to come online. setupUI starts
 * pairing through PairViewModel, which reports a progress count and a ScanningResult through
 * LiveData observed here. refreshUI maps the result type to one of three view states. Type 1 plays
 * a success animation and then opens the save-name page. Types 2 and 4 show failure and route to a
 * help page, and any other type shows failure only once timeOver is true. Shared pairing data
 * lives in the activity-scoped CfgSharedViewModel, and onResume pops this screen once the
 * save-name page has been opened.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.load
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.databinding.CfgnwFragmentWaitingOnlineBinding
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

class WaitingOnlineFragment : BaseComponentFragment<CfgnwFragmentWaitingOnlineBinding>() {

    /**
     * The three view states are plain strings compared by equality in displayConnectionView; any
     * other value changes nothing.
     */
    companion object {
        private const val WAITING_ONLINE_SCANNING = "SCANNING"
        private const val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
        private const val WAITING_ONLINE_SCAN_FAIL = "FAIL"
    }

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private val viewModel: PairViewModel by viewModels()
    /**
     * One builder is cleared and refilled on each progress tick instead of building a new one.
     */
    private val scanningProcess = StringBuilder()
    /**
     * Receives each scan result from startPairDevice; refreshUI ignores values whose data is null.
     */
    private val scanningLoadingState = MutableLiveData(ScopeTaskResult<ScanningResult>())
    /**
     * Set after navigating to the save-name page, so that coming back to this fragment makes
     * onResume leave it.
     */
    private var isGoneToSaveNamePage = false
    /**
     * Handed to startNetSpotPair in hot-spot mode.
     */
    private val pairLoadingState = MutableLiveData(ScopeTaskResult<Boolean>())
    /**
     * Its observer in setupUI only logs the value.
     */
    private val queryLoadingState = MutableLiveData(ScopeTaskResult<Int>())

    /**
     * Used as the toolbar navigation icon handler set in setupUI.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    /**
     * Each branch sets the content, next button and countdown visibility together, so the three
     * views always match one state. Only the success branch uses the callback, passing it to
     * loadAPng so it fires after the success animation. The fail branch also retitles the toolbar
     * and shows a static image through Coil.
     */
    private fun displayConnectionView(state: String, callback: Animatable2Compat.AnimationCallback? = null) {
        if (state == WAITING_ONLINE_SCANNING) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(R.raw.cfgnw_scanning_loop)
        } else if (state == WAITING_ONLINE_SCAN_SUCCESS) {
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.loadAPng(R.raw.cfgnw_scan_success, 1, callback)
        } else if (state == WAITING_ONLINE_SCAN_FAIL) {
            updateToolbar {
                t(getString(R.string.key_confignet_waiting_online_fail_title))
            }
            binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
            binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
            binding.cfgnwFragmentWaitingOnlineLoadingFrame.load(R.drawable.cfgnw_scan_fail)
        }
    }

    /**
     * Hands off to the configure manager, then finishes the host activity if one is still
     * attached.
     */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.finish()
    }

    /**
     * Stores uuid and model, empty when null, in the shared view model before navigating, so the
     * help page can read them. Type 2 also stores the account and selects the bound-by-other help;
     * type 4 selects the repeat-bound help. Other types only store the ids.
     */
    private fun onBindingFail(result: ScanningResult?) {
        if (result == null) return
        cfgSharedViewModel.cfgnwBindingUuid = result.uuid.orEmpty()
        cfgSharedViewModel.cfgnwBindingModel = result.model.orEmpty()
        when (result.type) {
            2 -> {
                cfgSharedViewModel.cfgnwBindingAccount = result.account.orEmpty()
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"
                navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
            4 -> {
                cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"
                navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_smartscanninghelpfragment)
            }
        }
    }

    /**
     * A null or empty uuid leaves the flow for the home page; otherwise the uuid is shared with
     * the save-name page. The flag is set after navigate, so onResume on the way back pops this
     * page.
     */
    private fun onBindingSuccess(uuid: String?) {
        if (uuid.isNullOrEmpty()) {
            gotoHomePage()
        } else {
            cfgSharedViewModel.cfgnwBindingUuid = uuid
            navigate(R.id.cfgnw_action_cfgnw_waitingonlinefragment_to_cfgnw_savenamefragment)
            isGoneToSaveNamePage = true
        }
    }

    /**
     * Does nothing without a device model. It pops this page, then opens the web view from the top
     * activity with the help url looked up by model. That url is null when the map has no entry
     * for the model.
     */
    private fun onClickNextBtn() {
        if (cfgSharedViewModel.deviceConfigModel.model.isNullOrEmpty()) return
        navigateUp()
        val pairs = arrayOf(
            "url" to cfgSharedViewModel.cfgnwBindingHelpUrlMap[cfgSharedViewModel.deviceConfigModel.model],
            "title" to getString(R.string.key_confignet_waiting_online_connect_help),
            "titleColor" to CompatUtil.getColor(application, R.color.theme_text_color),
            "nav_return_icon" to R.drawable.common_ic_nav_return_off,
            "darkMode" to false,
            "statusBarColor" to CompatUtil.getColor(application, R.color.theme_background_color)
        )
        topActivity.startActivity(Intent(topActivity, SuperWebViewActivity::class.java).putExtras(bundleOf(*pairs)))
    }

    private fun refreshScanningProcess(count: Int) {
        // Truncated percentage of the limit: if the limit were 60, a count of 45 gives 0.75 × 100
        // = 75, shown as "75%".
        val percent = (count * 1.0f / PairRepository.SCANNING_TIME_LIMIT * 100).toInt()
        // Clears the previous text before appending, so the label never accumulates old values.
        scanningProcess.setLength(0)
        scanningProcess.append(percent).append("%")
        binding.cfgnwFragmentWaitingOnlineCountDown.text = scanningProcess.toString()
    }

    private fun refreshUI(result: ScanningResult?) {
        if (result == null) return
        when (result.type) {
            2,
            //已经绑定过的不允许绑定
            4 -> {
                displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
                onBindingFail(result)
            }
            1 -> {
                // Navigation waits for the success animation to end rather than following the
                // result at once.
                displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS, object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable1: Drawable?) {
                        super.onAnimationEnd(drawable1)
                        onBindingSuccess(result.uuid)
                    }
                })
            }
            else -> {
                // Other types keep the scanning view until a result reports timeOver as true.
                if (result.timeOver == true) displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
            }
        }
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_waiting_online_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        displayConnectionView(WAITING_ONLINE_SCANNING)
        binding.cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener { onClickNextBtn() }
        // Clears any result kept from an earlier view of this fragment, so observing does not
        // replay an old outcome. The fresh result has null data, which refreshUI skips.
        scanningLoadingState.value = ScopeTaskResult()
        scanningLoadingState.observe(viewLifecycleOwner) { refreshUI(it.data) }
        queryLoadingState.observe(viewLifecycleOwner) {
            XLogHelper.log(javaClass.name, "-->> debug WaitingOnlineFragment pair status " + it?.data)
        }
        /**
         * 扫描进度
         */
        viewModel.starPairCount.observe(viewLifecycleOwner) {
            XLogHelper.log(javaClass.name, "-->> debug WaitingOnlineFragment count $it")
            // Null counts are skipped.
            it?.run {
                refreshScanningProcess(it)
            }
        }
        // Starts the scan; its results arrive in scanningLoadingState.
        viewModel.startPairDevice(scanningLoadingState)
        //如果配网模式是设备热点
        if (cfgSharedViewModel.pairMode == "hot_spot" &&
                !cfgSharedViewModel.cfgnwSsid.isNullOrEmpty()) {
            // Runs only in hot-spot mode with a non-empty ssid. A null password is passed as an
            // empty string, and progress is reported into pairLoadingState and queryLoadingState.
            viewModel.startNetSpotPair(
                cfgSharedViewModel.cfgnwSsid ?: "",
                cfgSharedViewModel.cfgnwPassword ?: "",
                pairLoadingState,
                queryLoadingState
            )
        }
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Coming back here after the save-name page pops this page instead of showing the finished
        // scan again.
        if (isGoneToSaveNamePage) navigateUp()
    }

}
