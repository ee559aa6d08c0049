/*
 * Shows a web store page in a WebView under a title bar whose left and right icons step back one
 * page or jump back to the first history entry. lazyLoad sets storeUrl and then builds the view:
 * it registers with EventBus, configures the WebView, installs the clients and loads the URL. The
 * fragmentShown flag, fed by setUserVisibleHint and HomePositionEvent, decides whether page loads
 * show the loading dialog. The page callbacks toggle the icons and post a StoreEvent saying
 * whether the WebView can go back. onDestroyView unregisters, unbinds and destroys the WebView.
 */
package com.dorbevo.home.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.eventBus.HomePositionEvent;
import com.dorbevo.home.bean.eventBus.StoreEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStoreFragment extends BaseFragment {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Holds the inflated layout that onCreateView returns; if inflation throws, whatever it held
     * before is returned, which is null on first creation.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * The page callbacks read this to decide whether to show the loading dialog;
     * setUserVisibleHint and onHomePositionEvent both write it, and whichever ran last wins.
     */
    private boolean fragmentShown = false;
    /**
     * shouldOverrideUrlLoading drops any URL containing this text, so such a link is neither
     * loaded nor handed off.
     */
    private String excludedLinkPart = "links.example";
    /**
     * Lower bound for the history search in goBackInHistory, so that loop checks at most 10000
     * offsets.
     */
    private final int minHistoryIndex = -10000;
    private String storeUrl;
    /**
     * Set when a load shows the loading dialog; onProgressChanged shows it only while this is
     * false, and only onDestroyView clears it.
     */
    private boolean pendingLoad = false;

    public HomeStoreFragment() {
    }

    /**
     * Must run after initData, since its last step loads storeUrl; its EventBus registration is
     * undone in onDestroyView.
     */
    private void initViews() {
        ivLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.shop);
        ivRight.setVisibility(View.INVISIBLE);
        EventBus.getDefault().register(this);
        configureWebSettings();
        setupWebViewClient();
        setupWebChromeClient();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed, and only when there is a page to
                // return to; presses, other keys and back on the first page return false and are
                // left unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        webView.loadUrl(storeUrl);
    }

    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // This replaces the LOAD_DEFAULT set above, so pages load without the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.transparent));
    }

    private void goBackInHistory() {
        if (webView != null && webView.canGoBack()) {
            int backIndex = -1;
            // Walks offsets 0, -1, -2 and so on until one is no longer reachable, then jumps to
            // the last reachable one, which is the oldest entry. For example, with the current
            // page third in history, offsets 0, -1 and -2 pass and -3 fails, so
            // goBackOrForward(-2) lands on the first page. Nothing happens if the loop ends
            // without a failing offset.
            for (int i = 0; i > minHistoryIndex; i--) {
                if (!webView.canGoBackOrForward(i)) {
                    webView.goBackOrForward(backIndex);
                    return;
                }
                backIndex = i;
            }
        }
    }

    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }


    private void handleMailToLink(String url) {
        // Only URLs with the "mailto:" prefix are sent as ACTION_SENDTO; if starting the activity
        // throws, for instance when no app handles the intent, the error is only logged.
        if (url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
            } catch (Exception error) {
                DorbevoLog.errorCaller("-->> debug handleMailToLink " + error.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated without attaching to container, because the fragment manager adds the
            // returned view itself.
            rootView = inflater.inflate(R.layout.fragment_store, container, false);
            DorbevoLog.debugCaller("-->> debug onCreateView ");
            // The unbinder is kept so onDestroyView can clear the bound fields and click
            // listeners.
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception error) {
            DorbevoLog.debugCaller("-->> debug HomeStoreFragment inflate " + error.getMessage());
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        // Cleared so that, once the view is built again, onProgressChanged can show the loading
        // dialog again.
        pendingLoad = false;
        // unbind() clears the webView field, so keep a reference to destroy it afterwards
        WebView boundWebView = webView;
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (boundWebView != null) {
            try {
                if (boundWebView.getSettings() != null) {
                    boundWebView.getSettings().setJavaScriptEnabled(false);
                }
                boundWebView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePositionEvent(HomePositionEvent event) {
        // Only a position of exactly 2 marks the store as shown. A null event or any other
        // position marks it hidden and closes the loading dialog, so switching away mid-load does
        // not leave the dialog up.
        if (event == null || event.getPosition() != 2) {
            fragmentShown = false;
            // 隐藏动画
            hideLoadingDialog();
        } else {
            fragmentShown = true;
        }
    }


    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View view) {
        // Both actions do nothing when the WebView cannot go back; ivRight uses goBackInHistory to
        // reach the first page rather than the previous one.
        switch (view.getId()) {
            case R.id.ivLeft:
                goBack();
                break;
            case R.id.ivRight:
                goBackInHistory();
                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DorbevoLog.debugCaller("-->> debug isVisibleToUser=" + isVisibleToUser);
        // Overwrites whatever onHomePositionEvent set, so the later of the two calls decides
        // fragmentShown.
        fragmentShown = isVisibleToUser;
    }

    @Override
    public void lazyLoad() {
        // initData runs first because initViews loads storeUrl and would otherwise find it unset.
        initData();
        initViews();
    }

    private void initData() {
        storeUrl = "https://shop.example/store";
    }

    private void setupWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DorbevoLog.debugCaller("-->> debug  WebChromeClient onProgressChanged " + newProgress);
                if (!isDestroyed2() && getActivity() != null && !getActivity().isDestroyed()) {
                    // The dialog is shown here once: when the page is visible, progress is below
                    // 80 and no earlier show has set pendingLoad. From 80 on it is hidden whether
                    // or not it was shown here. Because only onDestroyView clears pendingLoad,
                    // later loads in the same view get the dialog from onPageStarted instead.
                    if (fragmentShown && newProgress < 80 && !pendingLoad) {
                        pendingLoad = true;
                        showNewStyleLoading(false);
                    } else if (newProgress >= 80) {
                        hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the bar text only when there is history to go back to;
                // on the first page the text stays the shop string set in initViews and
                // onPageStarted.
                if (!isDestroyed2() && !hasNullArgs(tvTitle, webView) && webView.canGoBack()) {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        tvTitle.setText(title);
                    }
                }
            }

        });
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            // 页面开始加载时的回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The views checked here are the fields that unbind sets to null, which a callback
                // arriving after onDestroyView would otherwise touch.
                if (hasNullArgs(ivLeft, ivRight, webView)) {
                    return;
                }
                
                if (getActivity() == null || getActivity().isDestroyed()) return;
                DorbevoLog.debugCaller("-->> debug homeStoreFragment onPageStarted mCurrentFragmentShow " + fragmentShown + " webView.canGoBack() " + webView.canGoBack() + " url " + url);
                // 加载动画
                if (fragmentShown) {
                    pendingLoad = true;
                    showNewStyleLoading(false);
                }
                // Both icons appear only when there is history to go back to; on the first page
                // they hide and the title resets to the shop string.
                if (webView.canGoBack()) {
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivLeft.setVisibility(View.INVISIBLE);
                    ivRight.setVisibility(View.INVISIBLE);
                    tvTitle.setText(R.string.shop);
                }
                // Tells other EventBus subscribers whether the store can go back; it is posted at
                // both the start and the finish of each page.
                EventBus.getDefault().post(new StoreEvent(webView.canGoBack()));
            }

            // 页面结束加载时的回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (hasNullArgs(ivLeft, tvTitle, ivRight, webView)) {
                    return;
                }

                if (getActivity() == null || getActivity().isDestroyed()) return;
                DorbevoLog.debugCaller("-->> debug homeStoreFragment onPageFinished canGoBack " + webView.canGoBack() + " url " + url);
                // 在页面加载完成时执行逻辑
                if (webView.canGoBack()) {
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivLeft.setVisibility(View.INVISIBLE);
                    ivRight.setVisibility(View.INVISIBLE);
                    tvTitle.setText(R.string.shop);
                }
                // 隐藏动画
                hideLoadingDialog();
                EventBus.getDefault().post(new StoreEvent(webView.canGoBack()));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DorbevoLog.debugCaller("-->> debug shouldOverrideUrlLoading url " + url);
                // In effect the URL must be non-empty and must not contain excludedLinkPart.
                if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(url) || !url.contains(excludedLinkPart))) {
                    // 处理邮件链接
                    if (url.startsWith("mailto")) {
                        // A URL starting with "mailto" but lacking the colon reaches
                        // handleMailToLink and is neither sent nor loaded.
                        handleMailToLink(url);
                    } else {
                        // 让 WebView 加载这个 URL 地址
                        view.loadUrl(url);
                    }
                }
                // Returning true for every URL means the WebView never navigates on its own.
                // Allowed links go through loadUrl above, and the rest, including empty URLs and
                // those containing excludedLinkPart, are dropped.
                return true;
            }
        });
    }
}
