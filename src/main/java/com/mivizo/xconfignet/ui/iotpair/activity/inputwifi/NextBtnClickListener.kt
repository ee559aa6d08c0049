/*
 * On click, reads the SSID and password fields of the input-wifi binding, turns null text into
 * empty strings, and passes both strings to the activity's onNextBtnClick.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.view.View

import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding

class NextBtnClickListener(
    private val binding: CfgnwActivityIotSmartInputWifiBinding,
    private val activity: IotSmartInputWifiActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
        val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
        activity.onNextBtnClick(ssid.toString(), password.toString())
    }
}
