/*
 * Scans nearby Wi-Fi for device access points and lets the user join one before continuing to
 * doorbell setup. onCreate wires the views, shows the loading state and runs the location check. A
 * granted check starts a scan and a 30-second countdown. A denied check, a null scan result or the
 * countdown running out each go through openDoorbellAp to DoorbellAPActivity. Matching networks
 * switch to the content view, stop the countdown and fill the adapter. ScanViewDelegate owns the
 * loading view and the single countdown timer that showCountDown and cancelCountDown share.
 */
package com.dorbevo.home.camera.scan.ipc.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.dylanc.longan.WifiListLiveData
import com.dylanc.longan.addUnderline
import com.dylanc.longan.doOnLifecycle
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.camera.scan.hub.activity.DoorbellAPActivity
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanActivity
import com.dorbevo.home.camera.scan.ipc.adapter.ScanWifiResult
import com.dorbevo.home.camera.scan.ipc.adapter.ScanWifiResultAdapter
import com.dorbevo.home.databinding.ActivityDorbevoWifiScanBinding
import com.dorbevo.home.databinding.LayoutWifiScaningBinding
import com.dorbevo.home.util.LocationChecker
import com.dorbevo.home.util.WifiTools
import com.dorbevo.home.util.showToast
import kotlin.math.roundToInt

@SuppressLint("WifiManagerLeak")
class DorbevoWifiScanActivity : AppCompatActivity() {

    /**
     * First access inflates the layout and sets it as the content view. This activity becomes the
     * lifecycle owner only when the generated binding is a ViewDataBinding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDorbevoWifiScanBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            val viewBinding: ViewBinding = it
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this
            }
        }
    }

    private val wifiListLiveData = WifiListLiveData()

    private val adapter by lazy { ScanWifiResultAdapter() }

    /**
     * Built at construction, but its view is inflated only when LoadingStateView first shows the
     * loading view. Its lateinit binding exists only after that.
     */
    private val scanViewDelegate = ScanViewDelegate(this)

    /**
     * These four extras are read lazily from the intent, and the keys must match the ones start
     * puts in the bundle.
     */
    private val deviceTypeExtra by safeIntentExtras<String, DorbevoWifiScanActivity>("deviceType")

    private val connectModeExtra by safeIntentExtras<String, DorbevoWifiScanActivity>("connectMode")

    private val ssidExtra by safeIntentExtras<String, DorbevoWifiScanActivity>("ssid")

    private val pwdExtra by safeIntentExtras<String, DorbevoWifiScanActivity>("pwd")

    private lateinit var loadingStateView: LoadingStateView

    companion object {
        @JvmStatic
        fun start(ssid: String, pwd: String, deviceType: String, connectMode: String) {
            // Uses topActivity as the context, so the new screen is launched from whichever
            // activity is currently on top.
            val context: Context = topActivity
            val bundle = bundleOf(
                "deviceType" to deviceType,
                "ssid" to ssid,
                "pwd" to pwd,
                "connectMode" to connectMode
            )
            val intent = Intent(context, DorbevoWifiScanActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadingStateView = LoadingStateView(binding.root).apply {
            register(scanViewDelegate)
        }

        with(binding) {
            toolbar.tvTitle.setText(R.string.scan_wifi_connect_to_device_title)
            toolbar.ivLeft.setOnClickListener { finish() }

            recyclerView.adapter = adapter

            btnScanFailure.addUnderline()

            // Showing the loading view here makes the delegate inflate its layout before any
            // countdown can touch its binding.
            loadingStateView.showLoadingView()
            wifiListLiveData.observe(this@DorbevoWifiScanActivity) { results ->
                if (results == null) {
                    // A null list is treated as a failed scan and sends the user to the
                    // access-point flow.
                    return@observe openDoorbellAp()
                }

                val list = arrayListOf<ScanResult>()

                // Keep only 2.4 GHz networks broadcast by a device
                results.forEach { scanResult ->
                    if (scanResult.frequency in 2400..2550 && scanResult.SSID.startsWith("Dorbevo-", true)) {
                        list.add(scanResult)
                    }
                }

                // When nothing matches, the loading view and the countdown keep running, so a
                // later emission can still fill the list.
                if (list.isNotEmpty()) {
                    loadingStateView.showContentView()
                    scanViewDelegate.cancelCountDown()

                    adapter.submitList(list.map { ScanWifiResult(it.SSID) })
                }
            }

            btnConnect.setOnClickListener {

                // adapter.selectedName must be set when the button is tapped, because !! throws if
                // it is null. A true result continues to DoorbellScanActivity with the same four
                // extras. A false result only shows a toast.
                WifiTools.getInstance().connectWifi(adapter.selectedName!!, "", { result ->
                    if (result) {
                        DoorbellScanActivity.launch(
                            this@DorbevoWifiScanActivity,
                            ssidExtra,
                            pwdExtra,
                            deviceTypeExtra,
                            connectModeExtra,
                        )
                        finish()
                    }
                    else {
                        showToast(R.string.connect_failed)
                    }
                }) {
                    // This trailing callback opens DoorbellAPActivity with a false flag and
                    // finishes whatever activity is on top.
                    DoorbellAPActivity.start(
                        topActivity,
                        ssidExtra,
                        pwdExtra,
                        deviceTypeExtra,
                        connectModeExtra,
                        false
                    )
                    topActivity.finish()

                }
            }

            btnScanFailure.setOnClickListener {
                // A retry goes through the location check again, so a new scan starts only if it
                // is granted.
                locationChecker.checkLocationService()
            }
        }

        locationChecker.checkLocationService()

    }

    private fun openDoorbellAp() {
        // Skips launching once the activity is destroyed, since the countdown or the scan observer
        // may still call this late.
        if (!isDestroyed) {
            DoorbellAPActivity.start(topActivity, ssidExtra, pwdExtra, deviceTypeExtra, connectModeExtra)
            finish()
        }
    }

    private fun startWifiScan() {
        // The order matters: the loading view comes first so the delegate binding exists, then the
        // scan, then the countdown that bounds it.
        loadingStateView.showLoadingView()
        wifiListLiveData.startScan()
        scanViewDelegate.showCountDown()
    }

    /**
     * Created as a property initializer during construction, before onCreate runs. Its callback
     * chooses between scanning and the access-point flow.
     */
    private val locationChecker = LocationChecker.createChecker(this) { isGranted ->
        if (isGranted) {
            startWifiScan()
        }
        else {
            openDoorbellAp()
        }
    }

    inner class ScanViewDelegate(private val activity: AppCompatActivity) :
        LoadingStateView.ViewDelegate(ViewType.LOADING) {

        private var countDownTimer: CountDownTimer? = null

        private lateinit var binding: LayoutWifiScaningBinding

        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
            binding = LayoutWifiScaningBinding.inflate(inflater, parent, false)
            binding.toolbar.tvTitle.setText(R.string.scan_wifi_searching_for_device_title)
            binding.toolbar.ivLeft.setOnClickListener { onCloseClick(this@DorbevoWifiScanActivity, it) }
            return binding.root
        }

        fun showCountDown() {
            // Sets the text to "30s" straight away so it shows before the first tick arrives.
            binding.countDownText.text = "30s"
            binding.countDownText.visibility = View.VISIBLE
            binding.countDownText.startCountDown(activity, 30, {
                text = "${it}s"
            }, {
                openDoorbellAp()
            })
        }

        fun cancelCountDown() {
            countDownTimer?.cancel()
        }

        /**
         * Any earlier timer is cancelled first, so at most one countdown runs at a time. The total
         * time is secondInFuture × 1000 ms, with a tick every 1000 ms. The text view stays
         * disabled while ticking and is re-enabled on finish.
         */
        fun TextView.startCountDown(
            lifecycleOwner: LifecycleOwner,
            secondInFuture: Int,
            onTick: TextView.(Int) -> Unit,
            onFinish: TextView.() -> Unit
        ) {
            val textView = this
            countDownTimer?.cancel()

            val countDownTimer = object : CountDownTimer(secondInFuture * 1000L, 1000L) {
                override fun onFinish() {
                    textView.isEnabled = true

                    onFinish(textView)
                }

                override fun onTick(millisUntilFinished: Long) {

                    textView.isEnabled = false

                    // The value is rounded rather than truncated. For example, 29998 ms gives
                    // 29.998, which rounds to 30, so the first tick shows "30s" instead of "29s".
                    onTick(textView, (millisUntilFinished / 1000f).roundToInt())
                }

            }.start()

            // The local timer, not the field, is captured here, so this callback cancels exactly
            // this timer even after a newer one replaces the field.
            lifecycleOwner.doOnLifecycle {
                countDownTimer.cancel()
            }

            // Stored so that cancelCountDown and the next startCountDown can stop it.
            this@ScanViewDelegate.countDownTimer = countDownTimer
        }

        /**
         * The view argument is ignored, and only the given activity is finished.
         */
        private fun onCloseClick(activity: DorbevoWifiScanActivity, view: View) {
            activity.finish()
        }
    }

}
