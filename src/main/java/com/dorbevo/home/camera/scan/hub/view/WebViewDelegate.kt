/*
 * Builds a LoadingStateView state view that shows the user manual for a device type in a WebView.
 * The WebView is configured and made transparent. A signed header set is then built from the
 * stored uid, the API token and the current time, and the manual URL from CommonUtil is loaded
 * with those headers. The page load starts while the view is being created, and again on each call
 * to onCreateView.
 */
package com.dorbevo.home.camera.scan.hub.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

import com.dylanc.loadingstateview.LoadingStateView
import com.dorbevo.common.utils.encrypt.DorbevoEncrypt
import com.dorbevo.home.R
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.databinding.LayoutWebviewBinding
import com.dorbevo.home.util.CommonUtil
import com.dorbevo.home.util.preference.GlobalPrefs
import com.dorbevo.network.util.EncryptHelper

import java.util.HashMap

class WebViewDelegate(
    private val deviceType: String
) : LoadingStateView.ViewDelegate("WebViewDelegate") {

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = LayoutWebviewBinding.inflate(inflater, parent, false).apply {
            webView.settings.apply {
                allowContentAccess = true
                allowFileAccessFromFileURLs = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadWithOverviewMode = true
                useWideViewPort = true
                pluginState = WebSettings.PluginState.ON
                domStorageEnabled = true
            }
            webView.setBackgroundColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.transparent))
        }
        val prefs = GlobalPrefs.getInstance(BaseApplication.mCtx)
        val mUid = prefs.getUid()
        val mToken = prefs.getApiToken()
        // The timestamp is in seconds, not milliseconds. The same value goes into both the
        // signature and the timestamp header, so the two stay in step.
        val timestamp = System.currentTimeMillis() / 1000
        val encryptHelper = EncryptHelper
        // Signed request headers; a logged-in user's uid and token are part of the signature
        val sign = if (mUid.isNullOrEmpty() || mToken.isNullOrEmpty()) {
            DorbevoEncrypt.signWithoutUser(encryptHelper.apiSecretValue, encryptHelper.appIdValue, timestamp)
        } else {
            DorbevoEncrypt.signWithUser(encryptHelper.apiSecretValue, encryptHelper.appIdValue, timestamp, mUid, mToken)
        }
        val headers: MutableMap<String?, String?> = HashMap()
        headers[encryptHelper.appId] = encryptHelper.appIdValue
        headers[encryptHelper.timestamp] = timestamp.toString()
        headers[encryptHelper.uid] = mUid
        headers[encryptHelper.token] = mToken
        headers[encryptHelper.sign] = sign
        binding.webView.loadUrl(CommonUtil.getUserManualUrl(deviceType), headers)
        return binding.root
    }

}
