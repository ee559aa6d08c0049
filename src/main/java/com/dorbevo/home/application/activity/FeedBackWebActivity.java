/*
 * Hosts a web feedback form in a WebView and connects it to native screens. The page reports
 * progress through the JavaScript object registered as "feedback": start shows a loading dialog,
 * failure hides it, and success opens FeedBackSuccessActivity and closes this screen. File inputs
 * in the page are served by a PictureSelector media picker. The pending WebView callback is kept
 * in filePathCallback until the picker returns a result or is cancelled. Links load inside the
 * same WebView, and the back key walks its history before closing. For one help-centre address,
 * the status bar colour follows whether there is history to go back to.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.GlideEngine;

import java.util.ArrayList;

public class FeedBackWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.root)
    View root;

    /**
     * Log tag shared by the bridge, the picker callbacks and the media dump.
     */
    private final String tag = FeedBackWebActivity.class.getSimpleName();
    private String url;
    /**
     * Pending answer for the page's file input. It is set in onShowFileChooser and answered
     * exactly once, with URIs or null, then cleared so a later chooser starts fresh.
     */
    private ValueCallback filePathCallback;
    /**
     * Decided once in onCreate and never changed afterwards, so navigating inside the WebView does
     * not switch the status-bar handling on or off.
     */
    private boolean isHelpCenterUrl = false;

    public class FeedBack {
        @JavascriptInterface
        public void onFeedbackStart() {
            DorbevoLog.debug(tag, "-->> debug onFeedbackStart ");
            // Non-cancellable dialog, so the user cannot dismiss it while the page is submitting.
            showLoadingOnUiThread(false);
        }

        @JavascriptInterface
        public void onFeedbackFail() {
            DorbevoLog.debug(tag, "-->> debug onFeedbackFail ");
            hideLoadingOnUiThread();
        }

        @JavascriptInterface
        public void onFeedbackSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DorbevoLog.debug(tag, "-->> debug onFeedbackSuccess ");
                    hideLoading();
                    // The success screen is started before finish(), so the feedback flow hands
                    // over to it instead of returning to the form.
                    FeedBackSuccessActivity.start();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // Extra keys match those written by start().
        if (getLaunchIntent() != null) {
            url = getLaunchIntent().getStringExtra("INTENT_KEY_URL");
            tvTitle.setText(getLaunchIntent().getStringExtra("INTENT_KEY_TITLE"));
        }

        // A missing or empty URL closes the screen before initView, so no WebView setup or load
        // happens.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Exact, case-insensitive match on the full address including its query. Any other path or
        // parameter leaves the help-centre colouring off.
        isHelpCenterUrl = "https://help.vendor.example/hc/?device=app".equalsIgnoreCase(url);
        DorbevoLog.debug("-->> debug mUrl " + url);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // The reference is cleared afterwards so that goBackOrFinish and
                // updateHelpCenterStatusBar, which check for null, skip a destroyed WebView.
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures the WebView, installs the bridge and both clients before loading, then shows the
     * loading dialog that onPageFinished hides.
     */
    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // The name given here is the global object the page calls, for example
        // feedback.onFeedbackSuccess().
        webView.addJavascriptInterface(new FeedBack(), "feedback");
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // This later call replaces the LOAD_DEFAULT set above, so pages are fetched without using
        // the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A transparent WebView lets the root background, which updateHelpCenterStatusBar
        // recolours, show through.
        webView.setBackgroundColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.transparent));
        setupWebViewClient();
        setupWebChromeClient();

        webView.loadUrl(url);
        displayLoadingDialog(false);
        // Colours the bar immediately instead of waiting for the first onPageStarted.
        if (isHelpCenterUrl) {
            updateHelpCenterStatusBar();
        }
    }

    /**
     * Opens a single-selection media picker. Its result or cancel is the only path that answers
     * the filePathCallback stored by onShowFileChooser.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.getInstance())
                .setLanguage(-1)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        DorbevoLog.debug("-->> debug result  " + result.toString());
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                        DorbevoLog.debug(tag, "-->> debug cancel");
                        if (filePathCallback != null) {
                            // Passing null tells the WebView the choice was cancelled. Without it,
                            // the page's input keeps waiting and later file choosers may not open.
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                    }
                });
    }

    /**
     * Turns picker results into the Uri array the WebView expects, then answers and clears the
     * pending callback. It returns early if nothing is pending or the result is null.
     */
    private void handleSelectedMedia(ArrayList<LocalMedia> result) {
        if (filePathCallback == null || result == null || filePathCallback == null) {
            return;
        }

        // If the result list is empty the loop never runs, so uris stays null and the page sees
        // the same answer as a cancel.
        Uri[] uris = null;
        for (int i = 0; i < result.size(); i++) {
            uris = new Uri[result.size()];
            LocalMedia media = result.get(i);
            DorbevoLog.info(tag, "文件名getFileName: " + media.getFileName());
            DorbevoLog.info(tag, "是否压缩isCompressed:" + media.isCompressed());
            DorbevoLog.info(tag, "压缩getCompressPath:" + media.getCompressPath());
            DorbevoLog.info(tag, "原图getPath:" + media.getPath());
            DorbevoLog.info(tag, "绝对路径getRealPath:" + media.getRealPath());
            DorbevoLog.info(tag, "是否裁剪:" + media.isCut());
            DorbevoLog.info(tag, "裁剪:" + media.getCutPath());
            DorbevoLog.info(tag, "是否开启原图:" + media.isOriginal());
            DorbevoLog.info(tag, "原图路径getOriginalPath:" + media.getOriginalPath());
            DorbevoLog.info(tag, "有效路径getAvailablePath:" + media.getAvailablePath());
            DorbevoLog.info(tag, "沙盒路径:" + media.getSandboxPath());
            DorbevoLog.info(tag, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            DorbevoLog.info(tag, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            DorbevoLog.info(tag, "文件大小: " + media.getSize());

            // Plain storage paths need a file scheme; other paths are already URIs
            if (media.getAvailablePath().startsWith("/storage/emulated")) {
                uris[i] = Uri.parse("file:" + media.getAvailablePath());
            } else {
                uris[i] = Uri.parse(media.getAvailablePath());
            }
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
     * context, without a crash.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, FeedBackWebActivity.class);
        intent.putExtra("INTENT_KEY_URL", url);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * On the first help-centre page, where the WebView cannot go back, the status bar and root use
     * the theme blue. Once there is history, they switch to the home background. It runs on every
     * page start and finish because canGoBack changes as the user navigates.
     */
    private void updateHelpCenterStatusBar() {
        if (!isHelpCenterUrl) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.dorbevo_home_backgroud)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
            root.setBackgroundColor(getResources().getColor(R.color.dorbevo_home_backgroud));
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.theme_blue)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
            root.setBackgroundColor(getResources().getColor(R.color.theme_blue));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back walks WebView history first and closes the screen only on the first page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The toolbar's left icon closes the screen at once, without walking WebView history the way
     * the back key does.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DorbevoLog.verbose("-->> debug shouldOverrideUrlLoading url " + url);
                if (!isDestroyed() && !hasNullArgument(view)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isDestroyed()) {
                    return;
                }
                // Each new page, including in-page navigations, shows the loading dialog again.
                // onPageFinished hides it.
                displayLoadingDialog(false);
                updateHelpCenterStatusBar();
                DorbevoLog.debug("-->> debug onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DorbevoLog.debug("-->> debug onPageFinished");
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                updateHelpCenterStatusBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                DorbevoLog.debug("-->> debug onReceivedError errorCode " + errorCode + " description " + description + " failingUrl " + failingUrl);
            }
        });
    }

    private void setupWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                DorbevoLog.debug("-->> debug consoleMessage " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DorbevoLog.verbose("--> debug onProgressChanged newProgress " + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                DorbevoLog.verbose("-->> debug onReceivedTitle title " + title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
                DorbevoLog.verbose("-->> debug onShowFileChooser");
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openImagePicker();
                    }
                });

                return true;
            }
        });
    }

    /**
     * Used by the JavaScript bridge, whose calls arrive off the main thread.
     */
    private void hideLoadingOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    private void showLoadingOnUiThread(final boolean isSupportCancel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayLoadingDialog(isSupportCancel);
            }
        });
    }
}
