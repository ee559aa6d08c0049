/*
 * Shows one web page with a title bar. start puts the address, title and a close-icon flag into an
 * Intent. onCreate reads them, picks the back or close icon, finishes if there is no address, and
 * otherwise initView sets up the WebView, loads the address and installs a client. The client
 * keeps links inside the view, except tel, sms and mailto links, which go to other apps, and it
 * shows a loading indicator from page start to page finish. onDestroy turns scripts off and
 * destroys the WebView.
 */
package com.dorbevo.home.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * Set only from the launch intent in onCreate; initView reads it, so onCreate must assign it
     * before calling initView.
     */
    private String url;

    private void initView() {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with the wide viewport, the page is laid out at its own declared width and
        // zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A transparent background lets the activity layout show through until the page draws.
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the app has dealt with the link, so
                // nothing loads once the activity is destroyed.
                if (isDestroyed() || hasNullArgument(view)) {
                    return true;
                }
                // Phone, SMS and mail links are handed to external apps
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    // With no app for the scheme, the exception is swallowed, so the link does
                    // nothing and the current page stays.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(url);
                        intent.setData(data);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    // Other links load in this same view rather than in an outside browser; the
                    // true returned below stops the WebView from loading them a second time.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page callbacks can arrive after the activity is destroyed, so the loading
                // indicator is only touched while it is alive.
                if (isDestroyed()) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
            }

        });
    }

    /**
     * Both icons close the screen; only one is visible, chosen by isRightClose in onCreate.
     */
    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked() {
        finish();
    }

    public static void startWithDefaults(Context currentContext, String url, String title) {
        // Passes false, so the screen shows the back arrow on the left.
        start(currentContext, url, title, false);
    }

    public static void start(Context currentContext, String url, String title, boolean isRightClose) {
        Intent intent = new Intent(currentContext, WebViewActivity.class);
        intent.putExtra("INTENT_KEY_URL", url);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("isRightClose", isRightClose);
        // NEW_TASK lets callers start the screen from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // With no launch intent, url stays null and the check below finishes the screen.
        if (getLaunchIntent() != null) {
            url = getLaunchIntent().getStringExtra("INTENT_KEY_URL");
            tvTitle.setText(getLaunchIntent().getStringExtra("INTENT_KEY_TITLE"));
            boolean isRightClose = getLaunchIntent().getBooleanExtra("isRightClose", false);
            if (isRightClose) {
                // INVISIBLE hides the unused icon but keeps its space in the layout.
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.close_icon_black);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            }
        }
        // The return is needed because finish does not stop onCreate; without it initView would
        // load a null or empty address.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null after destroy, and the try keeps an exception thrown during
        // teardown from leaving onDestroy.
        if (webView != null) {
            try {
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
