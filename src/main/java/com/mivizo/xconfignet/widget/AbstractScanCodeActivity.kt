/*
 * Runs a QR-code scanner inside an activity, using a ZXingView that each subclass supplies through
 * obtainScanCodeView. When onViewCreated fires, prepareScanCode stores that view, limits decoding
 * to QR codes inside the scan box, turns on beep and vibration, runs the subclass hook and then
 * starts the camera. After that the lifecycle drives the scanner: onResume starts the camera and
 * decoding, onPause stops both, and onDestroy releases the view. Every public helper uses the
 * lateinit scanCodeView, so none of them may run before prepareScanCode has assigned it, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.mivizo.xconfignet.widget

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.braderix.qrcode.core.BarcodeType
import com.braderix.qrcode.core.QRCodeView
import com.braderix.qrcode.zxing.ZXingView
import java.util.ArrayList
import java.util.EnumMap

abstract class AbstractScanCodeActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {

    /**
     * Holds the state of the last toggleFlashLight call, so the first call opens the light and the
     * second closes it.
     */
    private var flashLightOn = false // 手电筒 toggle
    private var delegate: QRCodeView.Delegate? = null // 扫描回调

    // 扫码控件
    lateinit var scanCodeView: ZXingView

    /**
     * When true, startScanCode shows the scan frame and stopScanCode always hides it.
     */
    var showScanFrame: Boolean = true

    abstract fun obtainScanCodeView(): ZXingView

    /**
     * Runs after the default hints and the beep and vibrate setting are applied, and before the
     * camera starts, so a subclass can override those defaults here.
     */
    abstract fun setupCustomConfigure()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        prepareScanCode()
    }

    private fun prepareScanCode() {
        scanCodeView = obtainScanCodeView()

        // The hints allow only QR_CODE, ask ZXing to try harder, and decode the payload as UTF-8;
        // BarcodeType.CUSTOM makes the view use exactly these hints.
        val hints: MutableMap<DecodeHintType, Any> =  EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)

        val formatList = ArrayList<BarcodeFormat>()
        formatList.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = formatList
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"

        scanCodeView.setType(BarcodeType.CUSTOM, hints)

        scanCodeView.scanBoxView.setOnlyDecodeScanBoxArea(true) //只识别扫描框内的二维码
        // The frame stays hidden until startScanCode calls startSpotAndShowRect.
        scanCodeView.hiddenScanRect()

        enableBeepSoundAndVibrate(true)
        setupCustomConfigure()

        startCameraPreview()

    }

    // 启用/禁用声音和震动
    fun enableBeepSoundAndVibrate(enabled: Boolean) {
        scanCodeView.setPlayBeep(enabled)
        scanCodeView.setVibrate(enabled)
    }

    // 播放蜂鸣声和震动
    fun playBeepSoundAndVibrate() {
        scanCodeView.playBeepSoundAndVibrate()
    }

    // 尝试只扫描扫描框中的二维码
    fun tryFocusScanArea() {
        scanCodeView.scanBoxView.setOnlyDecodeScanBoxArea(true) //只识别扫描框内的二维码
    }

    // 打开相机
    fun startCameraPreview() {
        scanCodeView.startCamera()
    }

    // 关闭相机
    fun stopCameraPreview() {
        scanCodeView.stopCamera()
    }

    // 释放扫码引擎
    fun releaseScanCode() {
        // Decoding and the camera stop before the delegate is detached and the view is destroyed,
        // so no result arrives during teardown.
        stopScanCode()
        stopCameraPreview()
        scanCodeView.setDelegate(null)
        scanCodeView.closeFlashlight()
        scanCodeView.onDestroy()
    }

    // 重置扫码回调
    fun setDelegate(delegate: QRCodeView.Delegate?) {
        scanCodeView.setDelegate(delegate)
        this.delegate = delegate
    }

    // 开始扫描二维码
    fun startScanCode() {
        if (showScanFrame) {
            scanCodeView.startSpotAndShowRect()
        } else {
            scanCodeView.startSpot()
        }
    }

    // 停止扫描二维码，显示/隐藏扫描框
    fun stopScanCode(hidden: Boolean = false) {
        // The frame is hidden when the caller asks for it or when showScanFrame is set; only when
        // both are false does stopSpot leave the frame as it is.
        if (hidden || showScanFrame) {
            scanCodeView.stopSpotAndHiddenRect()
        } else {
            scanCodeView.stopSpot()
        }
    }

    // 切换手电筒
    fun toggleFlashLight() {
        if (flashLightOn) {
            flashLightOn = false
            scanCodeView.closeFlashlight()
        } else {
            flashLightOn = true
            scanCodeView.openFlashlight()
        }
    }

    // 获取扫描监听实例
    fun getScanDelegate(): QRCodeView.Delegate? {
        return delegate
    }

    // MARK: - Activity lifecycle

    override fun onResume() {
        super.onResume()
        // Camera and decoding restart on each resume and stop on pause.
        startCameraPreview()
        startScanCode()
    }

    override fun onPause() {
        super.onPause()
        // Decoding stops before the camera closes, which mirrors onResume, where the camera starts
        // before decoding.
        stopScanCode()
        stopCameraPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseScanCode()
    }
}
