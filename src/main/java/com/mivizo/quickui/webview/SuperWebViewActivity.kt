/*
 * Hosts a WebView with JavaScript and DOM storage turned on as the activity's whole content. It
 * applies optional colours and a page URL from the launch extras. Back presses step through the
 * page history before the activity finishes. The WebView is created in onCreate and destroyed in
 * onDestroy.
 */
package com.mivizo.quickui.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.mivizo.yruibusiness.ui.toolbar.ToolbarView
import com.mivizo.yruibusiness.ui.toolbar.a

/**
 * Shows the web page at extra "url" under a title bar with extra "title" (in "titleColor") and a
 * back button ("nav_return_icon"); "statusBarColor" colours the status bar.
 */
class SuperWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps clicked links loading in this WebView instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)

        // A launch without extras reads from an empty Bundle, so every lookup below takes its
        // default.
        val extras = intent.extras ?: Bundle()
        // The key is checked first because getInt on an absent key returns 0, which would make the
        // status bar fully transparent.
        if (extras.containsKey("statusBarColor")) {
            window.statusBarColor = extras.getInt("statusBarColor")
        }
        val navIcon = extras.getInt("nav_return_icon", android.R.drawable.ic_media_previous)
        a(this) {
            t(extras.getString("title"))
            n(navIcon) { onBackPressed() }
        }
        window.decorView.findViewWithTag<ToolbarView>(ToolbarView.TAG)
            ?.titleView?.setTextColor(extras.getInt("titleColor", Color.BLACK))

        // A null or empty url leaves the WebView blank.
        extras.getString("url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
