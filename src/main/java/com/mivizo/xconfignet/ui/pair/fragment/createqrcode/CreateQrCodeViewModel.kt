/*
 * Builds the Wi-Fi payload for the QR screen by combining the SSID, password and configured
 * region, and publishes it through read-only LiveData.
 */
package com.mivizo.xconfignet.ui.pair.fragment.createqrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.utils.wifiEncodeStringOf

class CreateQrCodeViewModel : ViewModel() {

    private val _wifiEncodeString = MutableLiveData<String>()
    val wifiEncodeString: LiveData<String> = _wifiEncodeString

    fun createQrCode(ssid: String, pwd: String) {
        // Setting value must happen on the main thread, and each call replaces the previous value
        // and notifies observers.
        _wifiEncodeString.value =
            wifiEncodeStringOf(ssid, pwd, CfgnwConfigureManager.obtainRegion())
    }
}
