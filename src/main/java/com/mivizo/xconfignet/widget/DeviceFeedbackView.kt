/*
 * Builds a feedback panel that switches between a native form, an embedded web page and a finish
 * screen, and reports what happens to its host through string callbacks. The host calls
 * init(scope) to create the DeviceFeedbackViewModel that submits the form, then calls
 * updateSubjects or loadFeedbackWebPage to pick which part shows, with showContainer as the one
 * place that sets visibility. The web page calls back through an object registered as "feedback",
 * and its flags become loading and submit callbacks. The page's file picker goes out through
 * openAlbumCallback, and the chosen URIs come back through updateMediaOnFeedbackWeb.
 */
package com.mivizo.xconfignet.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.editbox.SmartEditBox
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import kotlinx.coroutines.CoroutineScope

/**
 * These hold the same text that feedbackWebViewCallback receives as string literals in this class.
 */
const val DEVICE_FEEDBACK_LOADING_START = "DEVICE_FEEDBACK_LOADING_START"
const val DEVICE_FEEDBACK_LOADING_STOP = "DEVICE_FEEDBACK_LOADING_STOP"

class DeviceFeedbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Saved so that later showContainer calls respect the last displayFeedbackTip choice.
     */
    private var feedbackTipIsShow = true
    /**
     * Positional placeholders: 1 is the language key, 2 the name, 3 the email and 4 the subject
     * type.
     */
    private var URL_FEED_BACK =
        "https://support.example/contactus.html?device=android&lang=%1\$s&entrance=support&name=%2\$s&email=%3\$s&subject=%4\$s"

    private fun getFeedBackUrl(
        context: Context,
        name: String,
        email: String,
        type: Int
    ): String {
        val lang = LanguageUtil.getLanguageKeyByLocale(context)
        // The name and email are URI-encoded and the type is written in decimal, so the name "Ann
        // Lee" with type 3 becomes name=Ann%20Lee and subject=3.
        return String.format(URL_FEED_BACK, lang, Uri.encode(name), Uri.encode(email), "$type")
    }

    private lateinit var topBarLeftBtn: ImageView
    private lateinit var topBarRightBtn: ImageView
    private lateinit var topBarTitle: TextView
    private lateinit var submitContainer: View
    private lateinit var helpContainer: View
    private lateinit var nameEditor: SmartEditBox
    private lateinit var emailEditor: SmartEditBox
    private lateinit var subjectEditor: SmartEditBox
    private lateinit var contentEditor: EditText
    private lateinit var mediaAddBtn: TextView
    private lateinit var feedbackTip: TextView
    private lateinit var feedbackSendBtn: Button
    private lateinit var feedbackFinishTip: TextView
    private lateinit var feedbackFinishBtn: Button
    private lateinit var feedbackWebView: WebView
    /**
     * Its id becomes the submitted categoryId, and 0 is sent when no subject was ever set.
     */
    private var currentSubject: FeedbackProductResult? = null

    private var viewModel: DeviceFeedbackViewModel? = null

    /**
     * Receives "Close" when the top-bar right button is tapped.
     */
    var closeFeedbackCallback: ((flag: String) -> Unit)? = null
    var feedbackWebViewCallback: ((flag: String) -> Unit)? = null
    /**
     * Receives "success" from the finish button, "feeback_submit_success" or "error" from the web
     * page, or any result from submitFeedback other than success.
     */
    var submitFeedbackCallback: ((flag: String) -> Unit)? = null
    /**
     * Called when the page opens its file chooser; the host should answer later through
     * updateMediaOnFeedbackWeb.
     */
    var openAlbumCallback: (() -> Unit)? = null

    init {
        initView(context)
    }

    /**
     * The page's file chooser is waiting on this callback; it must be answered once, with URIs or
     * null, and then cleared.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    private fun initView(context: Context) {
        // The layout is inflated unattached and added by hand as the only child of this
        // LinearLayout.
        val v =
            LayoutInflater.from(context).inflate(R.layout.cfgnw_layout_device_feedback, this, false)
        addView(v)

        topBarLeftBtn = v.findViewById(R.id.cfgnw_device_feedback_header_left_icon)
        topBarRightBtn = v.findViewById(R.id.cfgnw_device_feedback_header_right_icon)
        topBarTitle = v.findViewById(R.id.cfgnw_device_feedback_header_title)
        submitContainer = v.findViewById(R.id.cfgnw_device_feedback_submit_container)
        helpContainer = v.findViewById(R.id.cfgnw_device_feedback_help_container)
        nameEditor = v.findViewById(R.id.cfgnw_device_feedback_name)
        emailEditor = v.findViewById(R.id.cfgnw_device_feedback_email)
        subjectEditor = v.findViewById(R.id.cfgnw_device_feedback_subject)
        contentEditor = v.findViewById(R.id.cfgnw_device_feedback_content_editor)
        mediaAddBtn = v.findViewById(R.id.cfgnw_device_feedback_media_add_btn)
        feedbackSendBtn = v.findViewById(R.id.cfgnw_device_feedback_send_btn)
        feedbackFinishTip = v.findViewById(R.id.cfgnw_device_feedback_help_tip)
        feedbackFinishBtn = v.findViewById(R.id.cfgnw_device_feedback_help_next_btn)
        feedbackWebView = v.findViewById(R.id.cfgnw_device_feedback_webview)
        feedbackTip = v.findViewById(R.id.cfgnw_device_feedback_tip)

        // The panel starts on the native form with the finish screen hidden.
        submitContainer.visibility = View.VISIBLE
        helpContainer.visibility = View.GONE

        nameEditor.titleStatus = false
        nameEditor.title = context.getString(R.string.key_confignet_device_feedback_name_title)
        nameEditor.imgClearVisible = false
        emailEditor.titleStatus = false
        emailEditor.title = context.getString(R.string.key_confignet_device_feedback_email_title)
        emailEditor.imgClearVisible = false
        subjectEditor.titleStatus = false
        subjectEditor.title = context.getString(R.string.key_confignet_device_feedback_subject_title)
        subjectEditor.imgClearVisible = false
        setupFeedbackWebView()

        topBarRightBtn.setOnClickListener {
            onClickTopBarRight()
        }
        mediaAddBtn.setOnClickListener {
            onClickMediaAdd()
        }
        feedbackSendBtn.setOnClickListener {
            onClickFeedbackSend()
        }
        // Ties the send button's enabled state to the email and content fields.
        feedbackSendBtn.enableWhenOtherTextNotEmpty(
            emailEditor.editText,
            contentEditor,
        )
        feedbackFinishBtn.setOnClickListener {
            onClickFeedbackFinish()
        }
    }

    private fun onClickMediaAdd() {
    }

    private fun onClickTopBarRight() {
        closeFeedbackCallback?.invoke("Close")
    }

    private fun onClickFeedbackFinish() {
        submitFeedbackCallback?.invoke("success")
    }

    private fun onClickFeedbackSend() {

        // A missing subject is sent as category 0.
        val categoryId = currentSubject?.id ?: 0
        val emailText = emailEditor.text
        val contentText = contentEditor.text.toString()
        // If init(scope) has not been called, viewModel is null and tapping send does nothing.
        viewModel?.submitFeedback(
            1,
            categoryId,
            emailText,
            contentText,
            "",
        ) { result ->
            if ("success".equals(result, true)) {
                showContainer("finish")
            } else {
                submitFeedbackCallback?.invoke(result)
            }
        }
    }

    private fun refreshSubjectEditor(subject: FeedbackProductResult?) {
        // Only the first subject received is kept, so updateSubjects([A, B]) followed by
        // updateSubjects([C]) still shows A.
        if (currentSubject == null) {
            currentSubject = subject
        }
        currentSubject?.let {
            // A subject with a null name clears the field.
            subjectEditor.text = it.name ?: ""
        }
    }

    fun updateSubjects(subjects: List<FeedbackProductResult>) {
        // Each call switches to the native form, even when the list is empty.
        showContainer("feedback")
        refreshSubjectEditor(subjects.firstOrNull())
    }

    private fun setupFeedbackWebView() {
        feedbackWebView.settings.javaScriptEnabled = true
        val feedBack = FeedBack()
        // Flag handling: "start" starts loading; "success" shows the finish screen, reports
        // success and stops loading; any other flag reports "error" and stops loading.
        feedBack.callback = { flag ->
            try {
                // post runs the block on this view's UI thread, so the views change there whatever
                // thread invokes the callback.
                this.post {
                    if (flag == "start") {
                        feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_START")
                    } else {
                        if (flag == "success") {
                            showContainer("finish")
                            submitFeedbackCallback?.invoke("feeback_submit_success")
                            feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_STOP")
                            // Returning here keeps the shared stop call below from firing a second
                            // time.
                            return@post
                        } else {
                            submitFeedbackCallback?.invoke("error")
                        }
                        feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_STOP")
                    }
                }
            } catch (e: java.lang.Exception) { }

        }
        // The page reaches this object as window.feedback.
        feedbackWebView.addJavascriptInterface(feedBack, "feedback")
        feedbackWebView.settings.allowContentAccess = true
        feedbackWebView.settings.allowFileAccessFromFileURLs = false

        feedbackWebView.settings.setAppCacheEnabled(true)
        feedbackWebView.settings.loadWithOverviewMode = true
        feedbackWebView.settings.useWideViewPort = true

        feedbackWebView.settings.pluginState = WebSettings.PluginState.ON
        feedbackWebView.settings.domStorageEnabled = true
        feedbackWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        feedbackWebView.settings.allowFileAccess = true
        feedbackWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        feedbackWebView.settings.javaScriptCanOpenWindowsAutomatically = true

        setupWebViewClient()
        setupWebChromeClient()
    }

    private fun gotoUserManualsPage() {
    }

    private fun setupWebViewClient() {
        feedbackWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true cancels every navigation the page asks for, and nothing here
                // loads the URL instead, so links inside the page do not move it.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The start, finish and error events each drive the host's loading indicator, so
                // an error also stops it.
                feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_START")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_STOP")
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                feedbackWebViewCallback?.invoke("DEVICE_FEEDBACK_LOADING_STOP")
            }
        }
    }

    private fun setupWebChromeClient() {
        feedbackWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any chooser still waiting is answered with null before the new one takes its
                // place, so none is left without an answer.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback

                // With no album callback the chooser is canceled at once; returning true tells the
                // WebView that this code owns the answer.
                if (openAlbumCallback != null) {
                    openAlbumCallback?.invoke()
                } else {
                    resetFeedbackWebViewSelectFile()
                }
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
    }

    /**
     * "feedback" shows the form, "feeback_web" shows the web page, and any other value, such as
     * "finish", shows the finish screen with the tip hidden.
     */
    private fun showContainer(type: String) {
        if ("feedback" == type) {
            feedbackTip.visibility = if (feedbackTipIsShow) View.VISIBLE else View.GONE
            submitContainer.visibility = View.VISIBLE
            feedbackWebView.visibility = View.GONE
            helpContainer.visibility = View.GONE
        } else if ("feeback_web" == type) {
            feedbackTip.visibility = if (feedbackTipIsShow) View.VISIBLE else View.GONE
            submitContainer.visibility = View.GONE
            feedbackWebView.visibility = View.VISIBLE
            helpContainer.visibility = View.GONE
        } else {
            feedbackTip.visibility = View.GONE
            submitContainer.visibility = View.GONE
            feedbackWebView.visibility = View.GONE
            helpContainer.visibility = View.VISIBLE
        }
    }

    // 界面动作方法

    fun updateMediaOnFeedbackWeb(uris: List<Uri>) {
        // Non-empty URIs go to the waiting chooser, which is then cleared; an empty list cancels
        // it.
        if (uris.isNotEmpty()) {
            mFilePathCallback?.onReceiveValue(
                uris.toTypedArray()
            )
            mFilePathCallback = null
        } else {
            resetFeedbackWebViewSelectFile()
        }
    }

    /**
     * Each call creates and starts a fresh view model in the given scope, and send works only
     * after this call.
     */
    fun init(scope: CoroutineScope) {
        val model = DeviceFeedbackViewModel()
        viewModel = model
        model.init(scope)
    }

    fun loadFeedbackWebPage(name: String, email: String, type: Int) {
        // The web page is shown before the load begins, so the start and stop loading callbacks
        // match what is on screen.
        showContainer("feeback_web")
        val url = getFeedBackUrl(context, name, email, type)
        YRLog.d(this.javaClass.name, "->> feedback url $url ")
        feedbackWebView.loadUrl(url)
    }

    fun resetFeedbackWebViewSelectFile() {
        // Answering with null means no file was chosen; clearing the field stops the same callback
        // from being answered twice.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    fun displayFeedbackTip(show: Boolean) {
        // The flag is stored as well as applied, so showContainer keeps the tip hidden or shown on
        // later switches.
        feedbackTipIsShow = show
        feedbackTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun displayTitleBar(show: Boolean) {
        topBarLeftBtn.visibility = if (show) View.VISIBLE else View.GONE
        topBarRightBtn.visibility = if (show) View.VISIBLE else View.GONE
        topBarTitle.visibility = if (show) View.VISIBLE else View.GONE
    }
}
