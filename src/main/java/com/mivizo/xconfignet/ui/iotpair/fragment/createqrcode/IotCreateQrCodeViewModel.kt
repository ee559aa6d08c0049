/*
 * Turns a Wi-Fi name and password, plus the region from CfgnwConfigureManager, into an encoded
 * string that observers receive through wifiEncodeString. The second overload also folds in a
 * register code, and each call replaces the previously published value.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.createqrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.utils.wifiEncodeStringOf
import com.mivizo.xconfignet.utils.wifiEncodeStringOfIot

class IotCreateQrCodeViewModel: ViewModel() {
    /**
     * Written through .value, so both createQrCode overloads must be called on the main thread.
     */
    private val _wifiEncodeString = MutableLiveData<String>()

    fun createQrCode(ssid: String, pwd: String) {
        _wifiEncodeString.value = wifiEncodeStringOf(
            ssid,
            pwd,
            CfgnwConfigureManager.obtainRegion()
        )
    }

    fun createQrCode(ssid: String, pwd: String, registerCode: String) {
        _wifiEncodeString.value = wifiEncodeStringOfIot(
            ssid,
            pwd,
            CfgnwConfigureManager.obtainRegion(),
            registerCode
        )
    }

    val wifiEncodeString: LiveData<String> = _wifiEncodeString
}
