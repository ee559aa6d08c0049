/*
 * Shows the bottom dialog for the LED-not-turning-white case, built around a
 * DoorbellLedNotTurnWhiteView that embeds a feedback web page. onCreateView runs initParams, then
 * initData (reads arguments, builds the contact URL, asks the presenter for feedback options),
 * then initView (configures the web view and loads that URL), then bindListeners. Clicks from the
 * view become DoorbellIEvent posts on EventBus, several followed by dismiss. The page reports back
 * through the feedback JavaScript interface, and its file chooser requests are served by a
 * PictureSelector gallery whose picks return through the stored filePathCallback. onDestroy tears
 * down the view and web view.
 */
package com.dorbevo.home.camera.scan.hub.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.DoorbellIEvent;
import com.dorbevo.home.camera.scan.hub.presenter.DoorbellJudgeSubPresenterImpl;
import com.dorbevo.home.camera.scan.hub.presenter.IDoorbellJudgeSubPresenter;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellJugdeSubView;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.GlideEngine;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.adapter.MediaAddAdapter;
import com.dorbevo.home.widget.doorbell.DoorbellLedNotTurnWhiteView;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotTurnWhiteDialogFragment extends BaseDialogFragment
        implements DoorbellLedNotTurnWhiteView.OnUnableConnectClickListener, IDoorbellJugdeSubView {

    private DoorbellLedNotTurnWhiteView ledView;

    private WebView feedBackWebView;
    private String url;
    private String ipcModel;
    /**
     * Pending chooser callback from onShowFileChooser; each one is answered once, with Uris or
     * null, then cleared so the WebView can open a chooser again.
     */
    private ValueCallback filePathCallback;
    private final String tag = NotTurnWhiteDialogFragment.class.getSimpleName();
    private boolean webNotReady;
    private IDoorbellJudgeSubPresenter judgePresenter;
    private boolean needHelp;
    /**
     * Blocks a second openHelpCenter request while one is in flight; cleared in that request's
     * callback.
     */
    private boolean isChatOpening = false;

    /**
     * Arguments go under the keys IPC_MODEL and INTENT_KEY_HELP, which initData reads back, so
     * they survive fragment re-creation.
     */
    public static NotTurnWhiteDialogFragment newInstance(String deviceType, boolean needHelp) {
        NotTurnWhiteDialogFragment dialog = new NotTurnWhiteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IPC_MODEL", deviceType);
        bundle.putBoolean("INTENT_KEY_HELP", needHelp);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Runs from initView after feedBackWebView is assigned. Both clients are installed before
     * loadUrl so callbacks for the first page are caught.
     */
    private void initWebView() {
        feedBackWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes the FeedBack methods to page scripts as the object named feedback.
        feedBackWebView.addJavascriptInterface(new FeedBack(), "feedback");
        feedBackWebView.getSettings().setAllowFileAccess(false);
        feedBackWebView.getSettings().setAllowContentAccess(true);
        feedBackWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        feedBackWebView.getSettings().setLoadWithOverviewMode(true);
        feedBackWebView.getSettings().setUseWideViewPort(true);
        feedBackWebView.getSettings().setSavePassword(false);
        feedBackWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        feedBackWebView.getSettings().setDomStorageEnabled(true);
        feedBackWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Set after LOAD_DEFAULT above, so this no-cache mode is the one in effect.
        feedBackWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        feedBackWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        initWebViewClient();
        initWebChromeClient();
        DorbevoLog.debug("-->> debug mUrl " + url);
        feedBackWebView.loadUrl(this.url);
    }

    /**
     * Shows the loader (not cancelable by outside touch), then opens the help center with empty
     * params. The callback hides the loader, re-arms the guard and toasts a failure for any code
     * except 1000; for example code 1000 shows nothing, while 1001 shows the toast.
     */
    private void openChatRobot() {
        if (isChatOpening) return;
        isChatOpening = true;
        showLoadingOnUiThread(false);
        HashMap params = new HashMap<>();
        DorbevoRNManager.INSTANCE.openHelpCenter(params, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                hideLoading();
                isChatOpening = false;
                if (response.getCode() != 1000) {
                    ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * Opens a gallery of every media type with at most one pick. A pick goes to
     * handleSelectedMedia; a cancel answers the pending chooser with null so the page is not left
     * waiting.
     */
    private void openGallery2() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setLanguage(-1)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                    }
                });
    }

    /**
     * Without an arguments bundle, url and ipcModel stay null. Nickname falls back to an empty
     * string when there is no cached user or its nickname is empty.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String nickName = "";
            if (UserCache.getInstance().getUser() != null && !TextUtils.isEmpty(UserCache.getInstance().getUser().getNickname())) {
                nickName = UserCache.getInstance().getUser().getNickname();
            }
            url = CommonUtil.buildContactUsUrl(
                    BaseApplication.mCtx,
                    nickName,
                    GlobalPrefs.getInstance(BaseApplication.mCtx).getAccount(),
                    0,
                    CommonUtil.addDeviceKey
            );
            // A missing IPC_MODEL defaults to the IPC300_CAM type; a missing INTENT_KEY_HELP reads
            // as false.
            ipcModel = bundle.getString("IPC_MODEL", IpcType.IPC300_CAM.getType());
            needHelp = getArguments().getBoolean("INTENT_KEY_HELP");
        }
        // webNotReady is only ever false here. So loadFeedbackOption always runs, and initView always
        // sets up the web view.
        webNotReady = false;
        // The presenter answers through this fragment's IDoorbellJugdeSubView methods; feedback
        // options arrive in showFeedbackOption.
        judgePresenter = new DoorbellJudgeSubPresenterImpl(this);
        if (!webNotReady) {
            judgePresenter.loadFeedbackOption();
        }
    }

    /**
     * Depends on initData having set ipcModel, needHelp and url. The web view is taken from
     * ledView only after setupWebView has run on it with the model.
     */
    private void initView(View view) {
        ledView = view.findViewById(R.id.doorbellLedNotTurnWhiteView);
        ledView.initSubDeviceView(DorbevoDeviceHelper.isIpc500CamOrAType(ipcModel));
        ledView.setupWebView(ipcModel);
        if (!webNotReady) {
            feedBackWebView = ledView.getFeedBackWebView();
            initWebView();
        }

        ledView.setNeedHelp(this.needHelp);
    }

    private void bindListeners() {
        if (null != ledView) {
            ledView.setUnableConnectClickListener(this);
        }
    }

    /**
     * Does nothing when no chooser is waiting. An empty list leaves results null, so the chooser
     * is answered with null. With openGallery2 capping selection at one, the array normally holds
     * a single Uri.
     */
    private void handleSelectedMedia(ArrayList<LocalMedia> result) {
        if (filePathCallback == null) {
            return;
        }
        if (result != null) {
            Uri[] results = null;
            if (null == filePathCallback) {
                return;
            }
            for (int i = 0; i < result.size(); i++) {
                results = new Uri[result.size()];
                LocalMedia file = result.get(i);
                DorbevoLog.infoChunked(tag, "文件名getFileName: " + file.getFileName());
                DorbevoLog.infoChunked(tag, "是否压缩isCompressed:" + file.isCompressed());
                DorbevoLog.infoChunked(tag, "压缩getCompressPath:" + file.getCompressPath());
                DorbevoLog.infoChunked(tag, "原图getPath:" + file.getPath());
                DorbevoLog.infoChunked(tag, "绝对路径getRealPath:" + file.getRealPath());
                DorbevoLog.infoChunked(tag, "是否裁剪:" + file.isCut());
                DorbevoLog.infoChunked(tag, "裁剪:" + file.getCutPath());
                DorbevoLog.infoChunked(tag, "是否开启原图:" + file.isOriginal());
                DorbevoLog.infoChunked(tag, "原图路径getOriginalPath:" + file.getOriginalPath());
                DorbevoLog.infoChunked(tag, "有效路径getAvailablePath:" + file.getAvailablePath());
                DorbevoLog.infoChunked(tag, "沙盒路径:" + file.getSandboxPath());
                DorbevoLog.infoChunked(tag, "原始宽高: " + file.getWidth() + "x" + file.getHeight());
                DorbevoLog.infoChunked(tag, "裁剪宽高: " + file.getCropImageWidth() + "x" + file.getCropImageHeight());
                DorbevoLog.infoChunked(tag, "文件大小: " + file.getSize());
                // Paths under /storage/emulated are bare file paths, so a file: scheme is
                // prefixed; e.g. /storage/emulated/0/DCIM/a.jpg becomes
                // file:/storage/emulated/0/DCIM/a.jpg. Other values, such as content URIs, are
                // parsed unchanged.
                if (file.getAvailablePath().startsWith("/storage/emulated")) {
                    results[i] = Uri.parse("file:" + file.getAvailablePath());
                } else {
                    results[i] = Uri.parse(file.getAvailablePath());
                }
            }
            // Cleared after answering so a later cancel or chooser request does not reply to it a
            // second time.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        }
    }

    /**
     * Called on the UI thread from FeedBack.onFeedbackSuccess; skipped if the view was never
     * bound.
     */
    public void showFeedbackSuccess() {
        if (ledView != null) {
            ledView.gotoFeedbackSuccessView();
        }
    }

    @Override
    public void showBindProgress(int progress) {

    }

    @Override
    public void showBindError(String msg) {

    }

    /**
     * Closes the dialog first, then posts code 4 for EventBus subscribers.
     */
    @Override
    public void checkChildClick() {
        dismiss();
        EventBus.getDefault().post(new DoorbellIEvent(4));
    }

    @Override
    public void showBindResult(BellDeviceBindResult bellDeviceBindResult) {

    }

    /**
     * Pushes an email into the view; a no-op before initView sets ledView.
     */
    public void setEmail(String email) {
        if (ledView != null) {
            ledView.setEmail(email);
        }
    }

    @Override
    public void showPictureUploadResult(String code, String picturePath, String uploadPath) {

    }

    /**
     * Does not call super. initParams comes before inflation because the window feature request
     * must precede content; initData must precede initView, which reads the model, help flag and
     * URL it sets; bindListeners comes last since it needs ledView.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        initParams();

        View view = inflater.inflate(R.layout.fragment_doorbell_led_not_turn_white, container);

        // 数据初始化
        initData();

        // 控件初始化
        initView(view);

        // 事件绑定
        bindListeners();
        return view;
    }

    /**
     * super.onDestroy runs first, hiding any loader and marking the base fragment destroyed.
     * JavaScript is turned off before destroy, the field is nulled so a repeated call skips
     * teardown, and any exception is only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != ledView) {
            ledView.release();
        }
        if (null != feedBackWebView) {
            try {
                if (feedBackWebView.getSettings() != null) {
                    feedBackWebView.getSettings().setJavaScriptEnabled(false);
                }
                feedBackWebView.destroy();
                feedBackWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every dismiss publishes an empty Bundle under the key onDismiss to the parent
     * FragmentManager, so a listener registered there learns the dialog closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getParentFragmentManager().setFragmentResult("onDismiss", new Bundle());
    }

    @Override
    public void onCloseClick() {
        this.dismiss();
    }

    /**
     * Posts code 5 before dismissing; codes 6 and 7 in the next two handlers follow the same
     * order.
     */
    @Override
    public void onFlashingBlueConnectWifiClick() {
        EventBus.getDefault().post(new DoorbellIEvent(5));
        this.dismiss();
    }

    @Override
    public void onFlashingOrangeConnectWifiClick() {
        EventBus.getDefault().post(new DoorbellIEvent(6));
        this.dismiss();
    }

    @Override
    public void onStartOverClick() {
        EventBus.getDefault().post(new DoorbellIEvent(7));
        this.dismiss();
    }

    /**
     * Unlike the flow handlers, this keeps the dialog open; chosen media can be fed back through
     * setMediaAdapterData and setPhotoAddVisible.
     */
    @Override
    public void onSelectPictureClick() {
        EventBus.getDefault().post(new DoorbellIEvent(1));
    }

    public void setPhotoAddVisible(int visible) {
        if (ledView != null) {
            ledView.setIvPhotoAndVideoTopAddVisible(visible);
        }
    }

    @Override
    public void onDeletePictureClick(String path) {
        EventBus.getDefault().post(new DoorbellIEvent(2, path));
    }

    /**
     * The email comes first and 0 second, unlike the code-first constructors used by the other
     * handlers.
     */
    @Override
    public void onEmailClick(String email) {
        EventBus.getDefault().post(new DoorbellIEvent(email, 0));
    }

    @Override
    public void onOpenChatRobot() {
        openChatRobot();
    }

    @Override
    public void onSendFeedbackClick(String description, int feedbackType, String email) {
        EventBus.getDefault().post(new DoorbellIEvent(3, description, feedbackType, email));
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Bridge object reachable from page script. WebView calls these methods on a background
     * thread, not the UI thread, so any dialog or view work is posted with
     * PictureThreadUtils.runOnUiThread.
     */
    public class FeedBack {

        @JavascriptInterface
        public void onFeedbackFail() {
            DorbevoLog.errorChunked(tag, "-->> debug onFeedbackFail ");
            hideLoadingOnUiThread();
        }

        @JavascriptInterface
        public void onFeedbackStart() {
            DorbevoLog.errorChunked(tag, "-->> debug onFeedbackStart ");
            // The loader cannot be dismissed by an outside touch while the page sends feedback.
            showLoadingOnUiThread(false);
        }

        @JavascriptInterface
        public void onFeedbackSuccess() {
            DorbevoLog.errorChunked(tag, "-->> debug onFeedbackSuccess");
            // Hides the loader raised by onFeedbackStart, switches ledView to its success screen,
            // then toasts.
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    showFeedbackSuccess();
                    ToastUtil.showToast(getActivity(), R.string.feedback_send_success);
                }
            });
        }
    }

    /**
     * Marshals hideLoading onto the UI thread for callers on other threads, such as the JavaScript
     * bridge.
     */
    private void hideLoadingOnUiThread() {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    /**
     * Public counterpart for showLoading; used by the bridge and by openChatRobot.
     */
    public void showLoadingOnUiThread(boolean canceledOnTouchOutside) {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(canceledOnTouchOutside);
            }
        });
    }

    /**
     * Progress below 100 keeps ledView's loading indicator showing; for example 45 shows it and
     * 100 hides it.
     */
    private void initWebChromeClient() {
        feedBackWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DorbevoLog.debugChunked(tag, "--> debug onProgressChanged newProgress " + newProgress);
                if (newProgress < 100) {
                    ledView.showWebViewLoading();
                } else {
                    ledView.hideWebViewLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                DorbevoLog.debugChunked(tag, "-->> debug onReceivedTitle title " + title);
            }

            // Any callback still pending is answered with null first, since WebView expects a
            // reply to each chooser request. Returning true tells WebView the app handles the
            // chooser, so the stored callback must later be answered by handleSelectedMedia or the
            // gallery's cancel.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                DorbevoLog.debugChunked(tag, "-->> debug onShowFileChooser");

                if (NotTurnWhiteDialogFragment.this.filePathCallback != null) {
                    NotTurnWhiteDialogFragment.this.filePathCallback.onReceiveValue(null);
                }
                NotTurnWhiteDialogFragment.this.filePathCallback = filePathCallback;
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openGallery2();
                    }
                });
                return true;
            }
        });
    }

    /**
     * onPageStarted shows the loading indicator and onReceivedError hides it, alongside the
     * progress-based toggling in the chrome client.
     */
    private void initWebViewClient() {
        feedBackWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DorbevoLog.errorChunked(tag, "-->> debug onPageFinished");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DorbevoLog.errorChunked(tag, "-->> debug onPageStarted");
                ledView.showWebViewLoading();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                DorbevoLog.errorChunked(tag, "-->> debug onReceivedError errorCode " + errorCode
                        + " description " + description + " failingUrl " + failingUrl);
                ledView.hideWebViewLoading();
            }

            // Returning true for every URL means links on the page never navigate the WebView; the
            // target is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DorbevoLog.errorChunked(tag, "-->> debug shouldOverrideUrlLoading url " + url);
                return true;
            }

        });
    }

    /**
     * No null check: only valid after initView has set ledView.
     */
    public int getPhotoAddVisible() {
        return ledView.getIvPhotoAndVideoTopAddVisible();
    }

    /**
     * Pushes one media entry into the view's list; ignored before initView.
     */
    public void setMediaAdapterData(MediaAddAdapter.MediaInfo mediaInfo) {
        if (null != ledView) {
            ledView.setMediaAdapterData(mediaInfo);
        }
    }

    /**
     * If this instance is already added, a remove transaction is committed before super.show adds
     * it again under the new tag.
     */
    @Override
    public void show(
            FragmentManager manager, String tag
    ) {
        if (isAdded()) {
            manager.beginTransaction().remove(NotTurnWhiteDialogFragment.this).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void showChildDeviceList(String code, List childDevices) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showPictureCopyResult(String code, String path) {

    }

    @Override
    public void showFeedbackOptionError(String msg) {

    }

    /**
     * Fills ledView's issue spinner with the feedback types from the presenter's response; a null
     * option set is ignored.
     */
    @Override
    public void showFeedbackOption(DorbevoFeedbackOption feedbackOption) {
        if (null != feedbackOption) {
            ledView.setupDorbevoIssueSpinner(feedbackOption.getFeedbackTypes());
        }
    }

    @Override
    public void showMessage(String msg) {

    }
}
