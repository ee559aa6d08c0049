/*
 * Sets up a WebView with JavaScript and DOM storage on and file access off. Every navigation goes
 * through DorbevoAppModule.handleUrl, which calls onAuthority back for app actions. The page
 * origin is fixed from the launch URL. Each page start records currentUrl, and the bridge's
 * getUserInfo returns the user JSON only while currentUrl has that origin. The loading indicator
 * follows page start and finish, and back walks the WebView history before leaving.
 */
package com.dorbevo.home.camera.hybrid.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.hybrid.entity.UserInfo;
import com.dorbevo.home.camera.hybrid.module.DorbevoAppModule;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.google.gson.Gson;

/**
 * Web page of the app's cloud (such as the cloud plan list of a camera): loads INTENT_KEY_URL under
 * the INTENT_KEY_TITLE header. The page reads the signed-in user through the "nooieapp" JavaScript
 * object, and asks the app for an action by opening nooieapp://&lt;key&gt; (close, back).
 */
public class HybridWebViewActivity extends BaseActivity implements DorbevoAppModule.DorbevoAppModuleCallback {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.webView)
    WebView webView;

    private final DorbevoAppModule appModule = new DorbevoAppModule(this);
    private String pageOrigin;
    /**
     * Declared volatile because it is written in onPageStarted on the UI thread and read by the
     * bridge, which WebView calls on its own background thread.
     */
    private volatile String currentUrl;

    private static String originOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, HybridWebViewActivity.class);
        intent.putExtra("INTENT_KEY_URL", url);
        intent.putExtra("INTENT_KEY_TITLE", title);
        if (!(context instanceof android.app.Activity)) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybrid_web_view);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("INTENT_KEY_URL");
        tvTitle.setText(getIntent().getStringExtra("INTENT_KEY_TITLE"));
        ivRight.setVisibility(View.INVISIBLE);
        // The title is set before this check. A missing or empty URL closes the screen at once.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        pageOrigin = originOf(url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Registered before loadUrl, so the first page can already see the nooieapp object.
        webView.addJavascriptInterface(new AppBridge(), "nooieapp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the WebView's own load. After destroy every navigation is
                // blocked; otherwise DorbevoAppModule decides, and true means it took the URL as
                // an app action.
                return isDestroyed() || appModule.handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at page start, before the page's scripts run, so getUserInfo checks the
                // page that is now loading.
                currentUrl = url;
                if (!isDestroyed()) {
                    showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isDestroyed()) {
                    hideLoading();
                }
            }
        });
        webView.loadUrl(url);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls after onDestroy has released the WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAuthority(String key) {
        // runOnUiThread lets the callback come from any thread. Keys other than close and back are
        // ignored.
        runOnUiThread(() -> {
            if ("close".equals(key)) {
                finish();
            } else if ("back".equals(key)) {
                onBackPressed();
            }
        });
    }

    /**
     * The signed-in user as the page reads it.
     */
    static UserInfo currentUserInfo(Context context) {
        GlobalPrefs prefs = GlobalPrefs.getInstance(context);
        String account = prefs.getAccount();
        UserInfo userInfo = new UserInfo();
        userInfo.setSessionToken(prefs.getApiToken());
        userInfo.setAccountId(prefs.getUid());
        userInfo.setUserName(account);
        // An account containing @ is sent as the email; anything else, including a null account,
        // goes into the phone field.
        if (account != null && account.contains("@")) {
            userInfo.setEmail(account);
        } else {
            userInfo.setPhone(account);
        }
        return userInfo;
    }

    private class AppBridge {
        @JavascriptInterface
        public String getUserInfo() {
            String url = currentUrl;
            // Returns null before the first page start and for pages from another origin. For
            // example, after a redirect to another host the page gets null instead of the session
            // token.
            if (url == null || !originOf(url).equals(pageOrigin)) {
                return null;
            }
            return new Gson().toJson(currentUserInfo(HybridWebViewActivity.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super and then set to null, so the null check in
        // onBackPressed holds afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
