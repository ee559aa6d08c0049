/*
 * Exposes three JavaScript-callable methods that pass a WebView page's feedback progress to the
 * callback as "start", "fail" or "success".
 */
package com.mivizo.xconfignet.widget

import android.webkit.JavascriptInterface

class FeedBack {
    var callback: ((String) -> Unit)? = null

    @JavascriptInterface
    fun onFeedbackStart() {callback?.invoke("start")}

    @JavascriptInterface
    fun onFeedbackFail() {callback?.invoke("fail")}

    @JavascriptInterface
    fun onFeedbackSuccess() {callback?.invoke("success")}

}
