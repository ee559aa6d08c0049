/*
 * Lets the user share one camera by email and remove accounts it is shared with. onCreate reads
 * the device id from the launch intent, builds the views and asks the presenter for the first page
 * of share relations. The presenter answers through the IDorbevoShareDeviceView callbacks, which
 * fill the list, end pull-to-refresh and show toasts. After a successful share, and after any
 * removal answer, the same relation request is sent again, so the list is reloaded. The Done
 * button is enabled only while the account field holds text.
 */
package com.dorbevo.home.camera.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.device.adapter.DorbevoShareDeviceAdapter;
import com.dorbevo.home.camera.device.presenter.DorbevoShareDevicePresenterImpl;
import com.dorbevo.home.camera.device.presenter.IDorbevoShareDevicePresenter;
import com.dorbevo.home.camera.device.view.IDorbevoShareDeviceView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.mivizo.xconfignet.webapi.DeviceRelation;
import com.mivizo.xconfignet.webapi.DeviceRelationListResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shares one camera with another account by its email. The accounts it is shared with are listed
 * on open and on pull-to-refresh, each with its state, and can be removed.
 */
public class DorbevoShareDeviceActivity extends BaseActivity implements IDorbevoShareDeviceView {
    /**
     * Every relation request asks for page 1 with 20 rows. Load-more is turned off, so relations
     * beyond the first 20 are not fetched here.
     */
    private static final int RELATION_PAGE = 1;
    private static final int RELATION_PAGE_SIZE = 20;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.tvCameraAlias)
    TextView tvCameraAlias;
    @BindView(R.id.ipvShareDeviceAccount)
    InputFrameView ipvShareDeviceAccount;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    /**
     * Read once from the launch intent. It is null if the extra was not set, and it is passed on
     * to the presenter as is.
     */
    private String deviceId;
    private IDorbevoShareDevicePresenter presenter;
    /**
     * Built with the activity, so initView can attach it and set its extra before any data
     * arrives.
     */
    private final DorbevoShareDeviceAdapter adapter = new DorbevoShareDeviceAdapter();

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, DorbevoShareDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_sharing);
        ButterKnife.bind(this);
        // Without a launch intent the screen closes before the presenter is created, so no
        // callback can reach it.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DorbevoShareDevicePresenterImpl(this);
        initView();
        presenter.updateSharePermission(deviceId, RELATION_PAGE, RELATION_PAGE_SIZE);
    }

    private void initView() {
        ivRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.camera_settings_share_camera);
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // An unknown device, or one without a Dorbevo record, shows an empty name in the header.
        String deviceName = deviceInfo == null || deviceInfo.getDorbevoDevice() == null
                ? "" : deviceInfo.getDorbevoDevice().getName();
        tvCameraAlias.setText(String.format(getString(R.string.sharing_devicename), deviceName));
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given showRemoveDialog as its extra, so a removal from a row goes through
        // the confirm dialog.
        adapter.extra = this::showRemoveDialog;
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setEnableLoadMore(false);
        // Pull-to-refresh repeats the same first-page request. showRelation or showRelationError
        // then ends the refresh indicator.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout ->
                presenter.updateSharePermission(deviceId, RELATION_PAGE, RELATION_PAGE_SIZE));

        ipvShareDeviceAccount.setInputTitle(getString(R.string.camera_share_send_enter_user_account))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {
                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvShareDeviceAccount.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Enabled from the raw input, before trimming. An input of only spaces
                        // enables Done, and submitAccount then rejects it as empty.
                        btnDone.setEnabled(!TextUtils.isEmpty(ipvShareDeviceAccount.getInputText()));
                    }
                });
        // Starts disabled, since the field is empty when the screen opens.
        btnDone.setEnabled(false);
        initPrivacyText();
    }

    private void initPrivacyText() {
        String privacyPolicy = getString(R.string.privacy_policy);
        String termsOfService = getString(R.string.terms_of_service);
        // The formatted text must contain the privacy and terms words exactly as given. Each link
        // is placed at the first indexOf of its word, so an earlier repeat of a word would carry
        // that word's link instead.
        String text = String.format(getString(R.string.add_tuya_share_privacy),
                getString(R.string.send_invitation), privacyPolicy, termsOfService);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy policy for the current country code in the in-app web view,
                // titled with the link word.
                WebViewActivity.startWithDefaults(DorbevoShareDeviceActivity.this,
                        CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), privacyPolicy);
            }
        }, text.indexOf(privacyPolicy), text.indexOf(privacyPolicy) + privacyPolicy.length(), 33);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWithDefaults(DorbevoShareDeviceActivity.this,
                        CommonUtil.getTermsOfServiceUrl(), termsOfService);
            }
        }, text.indexOf(termsOfService), text.indexOf(termsOfService) + termsOfService.length(), 33);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(ssb);
    }

    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            submitAccount();
        }
    }

    private void submitAccount() {
        hideKeyboard();
        String account = ipvShareDeviceAccount.getInputText().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, R.string.camera_share_send_enter_user_account);
            return;
        }
        if (!PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
            return;
        }
        // Only a non-empty, email-shaped account reaches the presenter. The outcome comes back
        // through showShareSuccess or one of the error callbacks.
        presenter.shareDevice(deviceId, savedUserName, account, null);
    }

    @Override
    public void showShareSuccess(String info) {
        if (isDestroyed()) {
            return;
        }
        ToastUtil.showToast(this, info);
        // After a share the field is cleared, and the relation list is fetched again so the new
        // account appears.
        ipvShareDeviceAccount.setEtInputText("");
        presenter.updateSharePermission(deviceId, RELATION_PAGE, RELATION_PAGE_SIZE);
    }

    @Override
    public void showRemoveResult(String errMsg) {
        if (isDestroyed()) {
            return;
        }
        // The removal answer arrives as a string. "SUCCESS" in any letter case counts as success,
        // an empty string falls back to a generic failure text, and any other text is shown as
        // given. The list is reloaded either way.
        if ("SUCCESS".equalsIgnoreCase(errMsg)) {
            ToastUtil.showToast(this, R.string.dorbevo_success);
        } else {
            ToastUtil.showToast(this, TextUtils.isEmpty(errMsg) ? getString(R.string.dorbevo_fail) : errMsg);
        }
        presenter.updateSharePermission(deviceId, RELATION_PAGE, RELATION_PAGE_SIZE);
    }

    @Override
    public void showRelation(DeviceRelationListResult deviceRelationData) {
        if (isDestroyed()) {
            return;
        }
        // The refresh is ended before the data is applied. A null result passes null to the
        // adapter.
        swipeToLoadLayout.finishRefresh();
        adapter.setData(deviceRelationData == null ? null : deviceRelationData.getData());
    }

    /** Confirm stops sharing with the row's account; the result arrives in showRemoveResult. */
    private void showRemoveDialog(DeviceRelation relation) {
        DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this,
                getString(R.string.camera_share_remove_confirm),
                String.format(getString(R.string.popup_removeaccess_content), relation.getAccount()),
                R.string.cancel_upper_case,
                R.string.confirm_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onCancel3() {
                    }

                    @Override
                    public void onConfirm4() {
                        // Cancel does nothing; only confirm sends the relation's id to the
                        // presenter.
                        presenter.setShareMode(relation.getId());
                    }
                });
    }

    @Override
    public void showRelationError(String errMsg) {
        if (isDestroyed()) {
            return;
        }
        swipeToLoadLayout.finishRefresh();
        // An empty error message ends the refresh without a toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.showToast(this, errMsg);
        }
    }

    @Override
    public void showBoundByDevice(String errMsg) {
        // This callback and the self-share and share-limit callbacks show fixed texts and ignore
        // the message they are given.
        ToastUtil.showToast(this, R.string.api_state_code_1069);
    }

    @Override
    public void showSelfShareError(String errMsg) {
        ToastUtil.showToast(this, R.string.share_to_self);
    }

    @Override
    public void showError(String errMsg) {
        if (isDestroyed()) {
            return;
        }
        // Falls back to a generic text when the presenter gives no message.
        ToastUtil.showToast(this, TextUtils.isEmpty(errMsg) ? getString(R.string.get_fail) : errMsg);
    }

    @Override
    public void onShareLimitReached() {
        ToastUtil.showToast(this, R.string.api_state_code_1166);
    }

    @Override
    public void showLoadingDialog() {
        // Both loading callbacks forward to the activity's own loading dialog.
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
