/*
 * Shows the waiting screen while a newly configured device comes online and reacts to the outcome
 * of pairing. onViewCreated runs setupUI, which draws the scanning state, observes the pair view
 * model's scan results and tick count, and calls startPairDevice with the register code. It then
 * runs initData, which takes one of two paths. For the "iot" protocol it listens for MQTT and BLE
 * data, and BLE replies can mark the device as registered. For other protocols it starts the Tuya
 * activator. Ticks update the countdown and trigger register-result checks, scan results switch
 * the Lottie animation to success or failure, and onDestroy stops pairing and releases whichever
 * path was used.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.waitingonline

import android.animation.Animator
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieDrawable
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.lib.yriotcore.bean.IotBleCmdRespCodeModel
import com.mivizo.lib.yriotcore.bean.IotBleCmdRespModel
import com.mivizo.lib.yriotcore.bluetooth.IotCoreBleCmd
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TuyaActivatorModel
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartWaitingOnlineBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.AbstractFeedbackHelpActivity
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSmartFeedbackHelpActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.getCompatColor
import no.nordicsemi.android.ble.data.Data

/**
 * The two overrides at the end give the base class this class's name and the same IotPairViewModel
 * that drives pairing here.
 */
class IotSmartWaitingOnlineActivity : AbstractFeedbackHelpActivity<CfgnwActivityIotSmartWaitingOnlineBinding>() {

  /**
   * displayConnectionView compares its argument against these three strings, and any other string
   * changes nothing on screen.
   */
  private val WAITING_ONLINE_SCANNING = "SCANNING"
  private val WAITING_ONLINE_SCAN_SUCCESS = "SUCCESS"
  private val WAITING_ONLINE_SCAN_FAIL = "FAIL"
  /**
   * handleReceiveData sets devicePairCmdState to this value when an F4 reply carries code 0.
   */
  private val DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS = "REGISTER_SUCCESS"
  /**
   * A register-success reply is only acted on once the tick count is above this value, so count 30
   * waits and count 31 triggers the query.
   */
  private val DEVICE_PAIR_CMD_STATE_CHECK_TIME = 30
  /**
   * This is the shared object itself, not a new instance, so the binding fields written below are
   * read back through the same object.
   */
  private val cfgSharedViewModel = IotSmartCfgSharedViewModel
  private val viewModel: IotPairViewModel by viewModels()
  private val scanningProcess = StringBuilder()
  private val pairLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>(ScopeTaskResult())
  private val queryLoadingState = MutableLiveData<ScopeTaskResult<Int>>(ScopeTaskResult())
  /**
   * Makes sure the final register-result check at the scan time limit runs once per pairing
   * session. setupUI resets it before pairing starts.
   */
  private var lastRegisterResultChecked = false
  /**
   * Holds either "" or DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS. handleReceiveData writes it, and
   * refreshScanningProcess consumes it and clears it back to "".
   */
  private var devicePairCmdState = ""
  /**
   * Kept so that a repeated success display can detach the earlier listener first. Otherwise one
   * animation would invoke several callbacks.
   */
  private var devicePairingSuccessListener: Animator.AnimatorListener? = null

  private var onLeftBtnClickListener: (View) -> Unit = {
    finish()
  }

  private var onRightBtnClickListener: (View) -> Unit = {
    gotoHomePage()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

  }

  override fun onResume() {
    super.onResume()

  }

  /**
   * Switches the screen between scanning, success and failure. Only the success branch uses
   * callback, passing it "START", "END", "CANCEL" or "REPEAT" from the animation listener.
   */
  private fun displayConnectionView(state:String, callback:((state:String) -> Unit)? = null) {
    if(state == WAITING_ONLINE_SCANNING) {
      binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
      binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.GONE
      binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
      // The running animation is cancelled before a new one is loaded, so the looping pairing
      // animation does not carry over.
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(R.raw.cfgnw_device_pairing_loop)
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = LottieDrawable.INFINITE
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
    } else if(state == WAITING_ONLINE_SCAN_SUCCESS) {
      updateToolbar {
        t(getString(R.string.key_confignet_iot_smart_waiting_online_success_title))
      }

      val statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
      window.statusBarColor = statusBarColor

      binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE

      binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.GONE
      binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.GONE
      binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.VISIBLE
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()
      // Detaches the previous success listener, so showing success twice cannot run the navigation
      // callback twice.
      if(devicePairingSuccessListener != null) {
        binding.cfgnwFragmentWaitingOnlineLoadingFrame.removeAnimatorListener(devicePairingSuccessListener)
      }
      devicePairingSuccessListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
          XLogHelper.debug(
            javaClass.name,
            "-->> debug IotSmartWaitingOnlineActivity onAnimationStart"
          )
          callback?.invoke("START")
        }
        override fun onAnimationEnd(animation: Animator?) {
          XLogHelper.debug(
            javaClass.name,
            "-->> debug IotSmartWaitingOnlineActivity onAnimationEnd"
          )
          // Pairing stops before the callback gets "END". In refreshUI, "END" is what leads to the
          // save-name screen.
          stopPairing()
          callback?.invoke("END")
        }
        override fun onAnimationCancel(animation: Animator?) {
          XLogHelper.debug(
            javaClass.name,
            "-->> debug IotSmartWaitingOnlineActivity onAnimationCancel"
          )
          callback?.invoke("CANCEL")
        }
        override fun onAnimationRepeat(animation: Animator?) {
          XLogHelper.debug(
            javaClass.name,
            "-->> debug IotSmartWaitingOnlineActivity onAnimationRepeat"
          )
          callback?.invoke("REPEAT")
        }
      }
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.addAnimatorListener(devicePairingSuccessListener)
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(R.raw.cfgnw_device_pairing_successful)
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
      // With a repeat count of 0 the success animation plays once, so onAnimationEnd fires. With
      // INFINITE it would never end and navigation would never happen.
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = 0
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
    } else if(state == WAITING_ONLINE_SCAN_FAIL) {
      // On failure, pairing stops at once instead of waiting for an animation to finish.
      stopPairing()
      updateToolbar {
        t(getString(R.string.key_confignet_iot_smart_waiting_online_fail_title))
        n(R.drawable.cfgnw_empty_bg) {}
        o(R.drawable.common_dorbevo_ic_public_cancel_on, onRightBtnClickListener)
      }

      val statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
      window.statusBarColor = statusBarColor

      binding.cfgnwFragmentWaitingOnlineContent.visibility = View.GONE

      binding.cfgnwFragmentWaitingOnlineNextBtn.visibility = View.VISIBLE
      binding.cfgnwFragmentWaitingOnlineHelpAskBtn.visibility = View.VISIBLE
      binding.cfgnwFragmentWaitingOnlineCountDown.visibility = View.GONE
      // The success listener is detached and cleared, so a success callback can no longer navigate
      // after failure has been shown.
      if(devicePairingSuccessListener != null) {
        binding.cfgnwFragmentWaitingOnlineLoadingFrame.removeAnimatorListener(devicePairingSuccessListener)
        devicePairingSuccessListener = null
      }
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.cancelAnimation()
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.setAnimation(R.raw.cfgnw_device_pairing_failed)
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatMode = LottieDrawable.RESTART
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.repeatCount = 0
      binding.cfgnwFragmentWaitingOnlineLoadingFrame.playAnimation()
    }

  }

  private fun gotoHomePage() {
    CfgnwConfigureManager.gotoHomePage()
    finish()
  }

  /**
   * Parses a raw BLE frame and turns its cmd bytes into upper-case hex. If the frame cannot be
   * parsed or has no cmd, the hex string is "" and nothing changes. An F4 reply (compared
   * case-insensitively) sets the state to register success only when its data decodes to code 0.
   * Missing data or any other code clears the state. Replies with other commands leave the state
   * as it was.
   */
  private fun handleReceiveData(data: ByteArray) {
    val bleCmdResp: IotBleCmdRespModel? = IotCoreBleCmd.convertBleCmdResponse(data)
    XLogHelper.debug(javaClass.name, "-->> debug convertBleCmdResponse cmdModel "+bleCmdResp)
    var cmdStr = ""
    if (bleCmdResp != null) {
      cmdStr = bleCmdResp.cmd?.let { HexUtil.bytesToHexUpper(it) }?:""
    }
    if(IotCoreBleCmd.getCmdF4().equals(cmdStr, true)) {
      devicePairCmdState = if(bleCmdResp != null && bleCmdResp.data != null) {
        val cmdCodeModel: IotBleCmdRespCodeModel? = IotCoreBleCmd.convertBleCmdRespCode(bleCmdResp.data!!)
        if(cmdCodeModel != null && cmdCodeModel.code == 0) DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS else ""
      } else ""
    }
  }

  private fun initData() {
    // Only the "iot" protocol uses MQTT and BLE callbacks. Every other protocol goes through the
    // Tuya activator, using scan and Wi-Fi values stored in the shared object.
    if(cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
      viewModel.registerMqttSubscribeListener(this)
      registerBleDataReceiveCallback { bluetoothDevice: BluetoothDevice, data: Data ->
        if(data.value != null) {
          handleReceiveData(data.value!!)
        }
      }
    } else {
      val tuyaScanModel= TuyaActivatorModel()
      tuyaScanModel.uuid = cfgSharedViewModel.cfgnwTuyaScanDeviceUuid
      tuyaScanModel.address = cfgSharedViewModel.cfgnwTuyaScanDeviceAddress
      tuyaScanModel.deviceType = cfgSharedViewModel.cfgnwTuyaScanDeviceDeviceType
      tuyaScanModel.ssid = cfgSharedViewModel.cfgnwSsid
      tuyaScanModel.pwd = cfgSharedViewModel.cfgnwPassword
      tuyaScanModel.mac = cfgSharedViewModel.cfgnwTuyaScanDeviceMac
      // The same "activator_ble" key and device uuid are passed to stopTuyaActivator in
      // releaseData.
      viewModel.startTuyaActivator("activator_ble", tuyaScanModel)
    }
  }

  /**
   * Saves binding details for the help screens. Type 2 also stores the account and picks the
   * bound-by-other help. Type 4 picks the repeat-bind help. Other types only store uuid and model,
   * and a null result changes nothing.
   */
  private fun onBindingFail(result: ScanningResult?) {
    if(result == null) return
    cfgSharedViewModel.cfgnwBindingUuid = result.uuid?:""
    cfgSharedViewModel.cfgnwBindingModel = result.model?:""

    when(result.type) {
      2 -> {
        cfgSharedViewModel.cfgnwBindingAccount = result.account?:""
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_BY_OTHER_HELP"
      }
      4 -> {
        cfgSharedViewModel.cfgnwUITypeScanningHelp = "SCANNING_BOUND_REPEAT_HELP"
      }
    }
  }

  /**
   * updateCfg runs before the uuid check, so it happens even when a missing uuid sends the user
   * home.
   */
  private fun onBindingSuccess(deviceUuid:String?, productCategory: String?, productId: String?) {
    IotSmartCfgSharedViewModelHelper.updateCfg(cfgSharedViewModel, this, productCategory?:"")
    if(deviceUuid.isNullOrEmpty()) {
      gotoHomePage()
      return
    }
    cfgSharedViewModel.cfgnwBindingUuid = deviceUuid
    cfgSharedViewModel.cfgnwBindingProductCategory = productCategory?:""
    cfgSharedViewModel.cfgnwBindingProductId = productId?:""

    // The intent carries no extras. The binding uuid, category and product id are handed over only
    // through the shared object fields set just above.
    val extras = bundleOf()
    val intent = Intent(this, IotSmartSaveNameActivity::class.java).putExtras(extras)
    startActivity(intent)
    finish()
  }

  private fun onClickHelpAskBtn() {
    val extras = bundleOf()
    val intent = Intent(this, IotSmartFeedbackHelpActivity::class.java).putExtras(extras)
    startActivity(intent)
  }

  /**
   * Opens the help URL in a web view, with the title and colours passed as extras.
   */
  private fun onClickNextBtn() {
    val extras = bundleOf(
      "url" to cfgSharedViewModel.cfgnwBindingHelpUrl,
      "title" to getString(R.string.key_confignet_iot_smart_waiting_online_connect_help_center_title),
      "titleColor" to CompatUtil.getColor(application, R.color.dorbevo_theme_title_color),
      "nav_return_icon" to R.drawable.common_dorbevo_ic_public_arrow_left_on,
      "darkMode" to false,
      "statusBarColor" to CompatUtil.getColor(application, R.color.dorbevo_theme_background_color),
    )

    val intent = Intent(this, SuperWebViewActivity::class.java).putExtras(extras)
    startActivity(intent)
  }

  /**
   * Called on every tick. A count of 0 or more shows the seconds left, so a count equal to
   * SCANNING_TIME_LIMIT shows "0 s". For "iot", reaching the limit wins over the register-success
   * branch because of else-if. Example: count 31 with a stored register-success reply clears the
   * state and queries once with "CONTINUE_WHEN_FAIL". A later success reply can trigger another
   * query.
   */
  private fun refreshScanningProcess(count: Int) {
    if(count >= 0) {
      val secondsLeft = IotPairRepository.SCANNING_TIME_LIMIT - count
      binding.cfgnwFragmentWaitingOnlineCountDown.text = "$secondsLeft s"
    }

    if(cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
      if(count >= IotPairRepository.SCANNING_TIME_LIMIT && !lastRegisterResultChecked) { // 检查最后一次注册结果
        lastRegisterResultChecked = true
        viewModel.checkDeviceRegisterResult()
      } else if(count > DEVICE_PAIR_CMD_STATE_CHECK_TIME && devicePairCmdState == DEVICE_PAIR_CMD_STATE_REGISTER_SUCCESS) { // 超过检查时间且设备已回复注册成功时，查询注册结果
        devicePairCmdState = ""
        viewModel.checkDeviceRegisterResult(null, "CONTINUE_WHEN_FAIL")
      }
    }
  }

  /**
   * Type 1 shows success, and navigation waits until the success animation reports "END". Types 2
   * and 4 show failure and record the reason. Any other type counts as still scanning unless
   * timeOver is true.
   */
  private fun refreshUI(result: ScanningResult?) {
    if(result == null) return
    XLogHelper.debug(javaClass.name, "-->> debug refreshUI "+result)
    when(result.type) {
      1 -> {
        displayConnectionView(WAITING_ONLINE_SCAN_SUCCESS) { state ->
          if("END".equals(state, true)) {
            onBindingSuccess(result.uuid, result.productCategory, result.productId)
          }
        }
      }
      2 -> {
        displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
        onBindingFail(result)
      }
      4 -> {
        displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
        onBindingFail(result)
      }
      else -> {
        if(result.timeOver == true) {
          displayConnectionView(WAITING_ONLINE_SCAN_FAIL)
        }
      }
    }
  }

  /**
   * Stops pairing, then undoes only the setup that initData did for the current protocol.
   */
  private fun releaseData() {
    stopPairing()
    if(cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
      IotSmartBleViewModel.disconnectBle()
      viewModel.unRegisterMqttSubscribeListener(this)
      unregisterBleDataReceiveCallback()
    } else {
      viewModel.stopTuyaActivator("activator_ble", cfgSharedViewModel.cfgnwTuyaScanDeviceUuid)
    }
  }

  /**
   * Observers are attached and both flags are reset before startPairDevice, so a new session
   * begins with no final check done and no stale register reply.
   */
  private fun setupUI() {

    setToolbar {
      t(getString(R.string.key_confignet_iot_smart_waiting_online_title))
      q(getCompatColor(R.color.dorbevo_theme_background_color))
      n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
    }

    val statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
    window.statusBarColor = statusBarColor

    displayConnectionView(WAITING_ONLINE_SCANNING)

    binding.apply {
      cfgnwFragmentWaitingOnlineNextBtn.setOnClickListener { onClickNextBtn() }
      cfgnwFragmentWaitingOnlineHelpAskBtn.setOnClickListener { onClickHelpAskBtn() }
    }

    viewModel.scanningLoadingState.observe(this) { result ->
      refreshUI(result.data)
    }

    queryLoadingState.observe(this) { result ->
      XLogHelper.debug(javaClass.name, "-->> debug WaitingOnlineFragment pair status ${result?.data}")
    }

    viewModel.starPairCount.observe(this) { count ->
      XLogHelper.debug(javaClass.name, "-->> debug WaitingOnlineFragment count $count")
      count?.let {
        refreshScanningProcess(it)
      }
    }

    lastRegisterResultChecked = false
    devicePairCmdState = ""
    viewModel.startPairDevice(cfgSharedViewModel.cfgnwRegisterCode)
    observeOpenFeedbackHelp()

  }

  /**
   * releaseData runs before super.onDestroy so that pairing, BLE and the activator are shut down
   * first. The feedback dialog is released last.
   */
  override fun onDestroy() {
    releaseData()
    super.onDestroy()
    releaseDeviceFeedbackDialog()
  }

  /**
   * The UI and observers are set up before initData starts the MQTT and BLE listeners or the Tuya
   * activator.
   */
  override fun onViewCreated(savedInstanceState: Bundle?) {
    setupUI()
    initData()
  }

  /**
   * Called after the success animation ends, on failure and on destroy, so it can run more than
   * once. Any exception from stopPairDevice is swallowed so callers carry on.
   */
  internal fun stopPairing() {
    try {
      viewModel.stopPairDevice()
    } catch (e: Exception) {
    }
  }

  override fun getTargetClassName(): String = IotSmartWaitingOnlineActivity::class.java.getName()

  /**
   * Returns the same view model instance that handles pairing on this screen.
   */
  override fun getIotCfgnwViewModel(): IotCfgnwViewModel {
    return viewModel
  }
}
