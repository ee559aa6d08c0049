/*
 * Screen for sharing one device with other accounts. It lists who the device is already shared
 * with, takes an account to invite, and removes a shared user after confirmation. All remote work
 * goes through the presenter created in initData, which answers through the ITuyaCommonShareView
 * callbacks implemented here. Loading the list goes queryShareUsers, then showShareUsers, which
 * resets the rows and asks for each user's details, then onAccountShareSuccess, which appends each
 * row. Inviting goes submitAccount, then getUidByAccount, then onUidResult, then addShare, then
 * onShareResult, which reloads the list.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.setting.adapter.TuyaCommonShareAdapter;
import com.dorbevo.home.tuya.setting.bean.SharedUserBean;
import com.dorbevo.home.tuya.setting.presenter.ITuyaCommonSharePresenter;
import com.dorbevo.home.tuya.setting.presenter.TuyaCommonSharePresenterImpl;
import com.dorbevo.home.tuya.setting.view.ITuyaCommonShareView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommonShareActivity extends BaseActivity implements TuyaCommonShareAdapter.OnClickUserItemListener,
        ITuyaCommonShareView
{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.tvCameraAlias)
    TextView tvCameraAlias;
    @BindView(R.id.ipvShareDeviceAccount)
    InputFrameView ipvShareDeviceAccount;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    /**
     * At most one dialog is kept. showRemoveDialog replaces it and onDestroy dismisses it.
     */
    private AlertDialog alertDialog;

    private TuyaCommonShareAdapter shareAdapter;
    private ITuyaCommonSharePresenter sharePresenter;
    private String deviceId;
    private String deviceName;
    /**
     * Time of the last accepted Done click, in ms since epoch. Starting at 0 lets the first click
     * always pass the 3000 ms throttle.
     */
    private long lastSubmitTime = 0L;
    /**
     * Rows handed to the adapter: a placeholder first row, then one row per detailed shared user.
     * showShareUsers rebuilds it and onAccountShareSuccess appends to it.
     */
    private List<SharedUserBean> sharedUsers = new ArrayList<>();

    /**
     * Country code captured in initView and passed to addShare as its second argument.
     */
    private String accountOwner;
    /**
     * Chooses between phone-or-email and email-only checks in submitAccount. initData sets it to
     * false, so the email-only check is the one that applies.
     */
    private boolean isPhoneMode = false;

    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDone:
                // A click counts only when it comes more than 3000 ms after the last accepted one.
                // Example: one accepted at t=10000, a click at 12000 gives 2000 and is ignored,
                // and one at 13500 gives 3500 and submits.
                long currentClickTime = System.currentTimeMillis();
                long interval = currentClickTime - lastSubmitTime;
                if (interval > 3000) {
                    lastSubmitTime = currentClickTime;
                    submitAccount();
                }
                break;
        }
    }

    private void submitAccount() {
        hideKeyboard();
        String account = ipvShareDeviceAccount.getInputText();

        // Checks stop at the first failure with a toast. The Done button is also disabled while
        // the field is empty; see updateDoneButton.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, R.string.camera_share_send_enter_user_account);
            return;
        }

        // In phone mode, a value that looks like a phone number must be exactly 11 characters, so
        // a 10-digit number fails here. An email skips this check and goes on to the next one.
        if (isPhoneMode && PatternMatchUtil.isPhoneNumber(account) && account.length() != 11) {
            ToastUtil.showToast(this, R.string.phone_number_is_not_valid);
            return;
        }

        if (isPhoneMode && !PatternMatchUtil.isPhoneNumber(account) && !PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
            return;
        }

        // In email-only mode, anything PatternMatchUtil does not accept as an email is rejected.
        if (!isPhoneMode && !PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
            return;
        }

        // The input is read again and trimmed for the lookup, although the checks above ran on the
        // untrimmed text. The uid comes back through onUidResult or showUidError.
        sharePresenter.getUidByAccount(ipvShareDeviceAccount.getInputText().trim());
    }

    /**
     * Safe to call with no dialog open. Nulling the field keeps the dialog from being dismissed
     * twice.
     */
    private void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Launches the screen with only the device id and name. No home id extra is added, so
     * onUidResult falls back to the current home.
     */
    public static void start(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, TuyaCommonShareActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_sharing);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initAccountInput() {
        // The close button clears the field, the editor action hides the keyboard, and every text
        // change re-evaluates the Done button. The trailing call sets the button's state for the
        // initial empty text.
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
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        updateDoneButton();
                    }
                });
        updateDoneButton();
    }

    private void initPrivacyText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String textSendInvitation = getString(R.string.send_invitation);
        String textPrivacyPolicy = getString(R.string.privacy_policy);
        String textTermsOfService = getString(R.string.terms_of_service);
        // The three phrases are formatted into one tip. The link ranges below are found by
        // searching this formatted text, so the localized string must contain each phrase
        // verbatim; otherwise indexOf returns -1 and setSpan throws.
        String textPrivacyTip = String.format(getString(R.string.add_tuya_share_privacy), textSendInvitation, textPrivacyPolicy, textTermsOfService);
        ssb.append(textPrivacyTip);

        ClickableSpan termsOfServicesClicker = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWithDefaults(TuyaCommonShareActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
            }
        };
        // indexOf takes the first occurrence of the phrase. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend the
        // link.
        ssb.setSpan(termsOfServicesClicker, textPrivacyTip.indexOf(textTermsOfService), textPrivacyTip.indexOf(textTermsOfService) + textTermsOfService.length(), 33);
        tvPrivacy.setText(ssb);

        ClickableSpan privacyPolicyClicker = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The privacy policy URL is chosen by the current country code, unlike the single
                // terms URL.
                WebViewActivity.startWithDefaults(TuyaCommonShareActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
            }
        };
        ssb.setSpan(privacyPolicyClicker, textPrivacyTip.indexOf(textPrivacyPolicy), textPrivacyTip.indexOf(textPrivacyPolicy) + textPrivacyPolicy.length(), 33);
        tvPrivacy.setText(ssb);

        // The colour spans cover the same ranges as the clickable spans, so both links show in
        // dorbevo_text_assistant.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), textPrivacyTip.indexOf(textTermsOfService),
                textPrivacyTip.indexOf(textTermsOfService) + textTermsOfService.length(), 33);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), textPrivacyTip.indexOf(textPrivacyPolicy),
                textPrivacyTip.indexOf(textPrivacyPolicy) + textPrivacyPolicy.length(), 33);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. The final setText
        // shows the builder with all four spans.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(ssb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the remove dialog from outliving the activity's window.
        dismissDialog();
    }

    private void initData() {
        // Without a launch intent the screen finishes and skips reading extras and creating the
        // presenter.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        isPhoneMode = false;
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        // The presenter gets this view and reports through the callbacks below. The shared-user
        // list is requested straight away.
        sharePresenter = new TuyaCommonSharePresenterImpl(this);
        sharePresenter.queryShareUsers(deviceId);
    }

    private void initView() {
        ivRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.camera_settings_share_camera);
        accountOwner = CommonUtil.getCountryCode();
        tvCameraAlias.setText(String.format(getString(R.string.sharing_devicename), deviceName));
        shareAdapter = new TuyaCommonShareAdapter(savedRegion);
        // Both an action click and a long press on a row open the same remove dialog.
        shareAdapter.setOnClickUserItemListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(TuyaCommonShareActivity.this));
        swipeTarget.setAdapter(shareAdapter);

        initAccountInput();
        initPrivacyText();

    }

    @Override
    public void onHomeLoaded(HomeBean homeBean) {

    }

    @Override
    public void showHomeError(String errorMsg) {

    }

    @Override
    public void onUidResult(String uid) {
        // The home id comes from the launch extra when one is present, otherwise from
        // FamilyManager's current home.
        long homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", FamilyManager.getInstance().getCurrentHomeId());
        // There are three outcomes. With both a device id and a uid, the share is added and the
        // result arrives in onShareResult. An empty uid shows the code 1055 message. Otherwise the
        // device id is empty and the code 100 message is shown. Loading is hidden here only on the
        // two failure paths.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(uid)) {
            List<String> ids = new ArrayList<>();
            ids.add(deviceId);
            sharePresenter.addShare(homeId, accountOwner, uid, ids);
        } else if (TextUtils.isEmpty(uid)) {
            hideLoading();
            ToastUtil.showToast(this, R.string.api_state_code_1055);
        } else {
            hideLoading();
            ToastUtil.showToast(this, R.string.api_state_code_100);
        }
    }

    @Override
    public void showUidError(String errorMsg) {
        ErrorHandleUtil.toastRequestError(this, errorMsg);
    }

    @Override
    public void onShareResult(String state) {
        // The state is compared case-insensitively with SUCCESS. On success the list is queried
        // again so the new user appears; any other state goes to the error helper.
        if ("SUCCESS".equalsIgnoreCase(state)) {//send success
            ToastUtil.showToast(this, DorbevoApplication.getInstance().getString(R.string.shared_send_already_share));
            sharePresenter.queryShareUsers(deviceId);
        } else {
            ErrorHandleUtil.toastTuyaError(this, state);
        }
    }

    @Override
    public void onDisableShareResult(String state) {
        // Callbacks can arrive after the activity is destroyed. Returning early avoids toasting or
        // touching views then.
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(state)) {
            ToastUtil.showToast(this, R.string.dorbevo_success);
        } else {
            ErrorHandleUtil.toastTuyaError(this, state);
        }
        // The list is reloaded after either outcome of a removal.
        sharePresenter.queryShareUsers(deviceId);
    }

    @Override
    public void onAccountNotExist() {
        ToastUtil.showToast(this, getResources().getString(R.string.shared_send_user_not_exist));
    }

    @Override
    public void onAccountError(String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastRequestError(this, errorMsg);
    }

    public void updateDoneButton(){
        // Done is enabled exactly when the raw field text is non-empty, so text made only of
        // spaces still enables it.
        String account = ipvShareDeviceAccount.getInputText();
        if (TextUtils.isEmpty(account)){
            btnDone.setEnabled(false);
        }else {
            btnDone.setEnabled(true);
        }
    }

    @Override
    public void onQueryShareUsersError(String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * query share users successful
     *
     * @param sharedUserInfoList share user list
     */
    @Override
    public void showShareUsers(List<SharedUserInfoBean> sharedUserInfoList) {
        if (isDestroyed()) {
            return;
        }
        // The list is rebuilt from scratch. A placeholder row, built on an empty
        // SharedUserInfoBean and marked with member id Integer.MAX_VALUE, goes first and is shown
        // before any details arrive.
        sharedUsers.clear();
        SharedUserBean first = new SharedUserBean(new SharedUserInfoBean(), savedRegion);
        first.getSharedUserInfoBean().setMemeberId(Integer.MAX_VALUE);
        sharedUsers.add(0, first);
        shareAdapter.setData(sharedUsers);

        // Each user's details are fetched separately, and every reply appends one row through
        // onAccountShareSuccess. Rows therefore appear in the order the replies arrive.
        for (SharedUserInfoBean userInfo : sharedUserInfoList) {
            sharePresenter.shareDeviceToAccount(userInfo.getUserName(), userInfo);
        }
    }

    /**
     * query share user detail successful
     *
     * @param account  share user account
     * @param userInfo share user detail
     */
    @Override
    public void onAccountShareSuccess(String account, SharedUserInfoBean userInfo) {
        // The detailed user is appended after the existing rows, and the whole list is handed to
        // the adapter again.
        SharedUserBean usrBean = new SharedUserBean(userInfo, account);
        sharedUsers.add(usrBean);
        shareAdapter.setData(sharedUsers);
    }

    @Override
    public void onUserActionClick(View view, SharedUserBean item) {
        showRemoveDialog(item);
    }

    @Override
    public void onUserLongClick(View view, SharedUserBean item) {
        showRemoveDialog(item);
    }

    private void showRemoveDialog(SharedUserBean item) {
        // Any open dialog is dismissed first, so alertDialog always refers to the newest one.
        dismissDialog();
        alertDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this,
                getString(R.string.camera_share_remove_confirm),
                String.format(getString(R.string.popup_removeaccess_content), item.getEmail()),
                R.string.cancel_upper_case,
                R.string.confirm_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onCancel3() {

                    }

                    @Override
                    public void onConfirm4() {
                        // Confirming removes this row's member from the device's share. The result
                        // arrives in onDisableShareResult, which reloads the list.
                        sharePresenter.disableDeviceShare(item.getSharedUserInfoBean().getMemeberId(), deviceId);
                    }
                });
    }
}
