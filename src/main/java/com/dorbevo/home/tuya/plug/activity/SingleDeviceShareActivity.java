/*
 * Screen that invites another account, by email, to share one device. onCreate binds the views,
 * sets up the two inputs and the privacy line, reads the device name and builds the presenter,
 * picks a default country, then installs a debounced Done handler. A Done tap validates the inputs
 * and passes the trimmed account to presenter.getUidByAccount. The view callbacks below receive
 * results, and onShareCodeLoaded forwards the share code, device id, home id and current
 * countryCode to presenter.shareDevice. countryCode is shared state: loadDefaultCountry sets it,
 * and a country picked in CountryListActivity overwrites it.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.TuyaShareOperateEvent;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.device.presenter.SingleDeviceSharePresenterImpl;
import com.dorbevo.home.tuya.device.view.ISingleDeviceShareView;
import com.dorbevo.home.tuya.plug.presenter.ISingleDeviceSharePresenter;
import com.dorbevo.home.tuya.setting.activity.CountryListActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleDeviceShareActivity extends BaseActivity implements ISingleDeviceShareView {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvAddMemberTip) TextView tvAddMemberTip;
    @BindView(R.id.ipvName) InputFrameView ipvName;
    @BindView(R.id.ipvEmail) InputFrameView ipvEmail;
    @BindView(R.id.ipvConfirmEmail) InputFrameView ipvConfirmEmail;
    @BindView(R.id.btnDone) FButton btnDone;
    @BindView(R.id.countrySelectName) TextView countrySelectName;
    @BindView(R.id.signUpSelectCountry) View signUpSelectCountry;
    @BindView(R.id.tvPrivacy) TextView tvPrivacy;

    /**
     * Created in initData, and stays null if the activity finishes there because the launch intent
     * is missing.
     */
    private ISingleDeviceSharePresenter presenter;
    /**
     * Country code sent with shareDevice; it is replaced whenever a successful country-picker
     * result comes back.
     */
    private String countryCode;
    /**
     * Chooses between the phone-or-email and email-only titles and checks; initView sets it false
     * and nothing shown sets it true, so the email titles and the email-only check in submitInvite
     * apply.
     */
    private boolean isPhoneMode;
    /**
     * Time in milliseconds of the last accepted Done tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @OnClick({R.id.ivLeft, R.id.countrySelectName})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.countrySelectName:
                // Request code 2 is handled in onActivityResult
                CountryListActivity.startForResult(this, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Hides the name field, shows
     * the country row, and gives both inputs a clear button plus a watcher that refreshes Done's
     * enabled state on every edit.
     */
    private void initView() {
        isPhoneMode = false;
        ipvName.setVisibility(View.GONE);
        signUpSelectCountry.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.dev_sharing);
        btnDone.setText(R.string.send_invitation);
        ipvEmail.setInputTitle(isPhoneMode ? getResources().getString(R.string.dorbevo_phone_email) : getResources().getString(R.string.email))
                .setEtInputToggle(false)
                .setInputBtn(R.drawable.close_icon_state_list)
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateDoneButtonState();
                    }
                })
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvEmail.setEtInputText("");
                    }
                });

        ipvConfirmEmail.setInputTitle(isPhoneMode ? getResources().getString(R.string.confirm_phone_email) : getResources().getString(R.string.confirm_email))
                .setEtInputToggle(false)
                .setInputBtn(R.drawable.close_icon_state_list)
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateDoneButtonState();
                    }
                })
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                        // Enter in the confirm field submits only when both trimmed entries are
                        // non-empty and equal; performClick goes through the debounced listener
                        // from setupDoneClick, so the three-second rule still applies.
                        if (!TextUtils.isEmpty(ipvEmail.getInputText().trim()) &&
                                !TextUtils.isEmpty(ipvConfirmEmail.getInputText().trim()) &&
                                ipvEmail.getInputText().trim().equals(ipvConfirmEmail.getInputText().trim())) {
                            btnDone.performClick();
                        }
                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvConfirmEmail.setEtInputText("");
                    }
                });

        // Sets the starting state, which is disabled while both fields are empty.
        updateDoneButtonState();
        setupPrivacyText();
    }

    /**
     * Enables Done only when both fields hold something other than whitespace; it does not check
     * that they match, which submitInvite does.
     */
    public void updateDoneButtonState() {
        if (!TextUtils.isEmpty(ipvEmail.getInputText().trim()) &&
                !TextUtils.isEmpty(ipvConfirmEmail.getInputText().trim())) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * Takes the displayed name from CountryUtil but the code from CommonUtil, so the label and
     * countryCode come from separate sources until a picker result replaces both.
     */
    public void loadDefaultCountry(){
        countrySelectName.setText(CountryUtil.getCountryName(BaseApplication.mCtx));
        countryCode = CommonUtil.getCountryCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request code 2, the country picker, are used; with no data
        // intent, the phone code and name fall back to CountryUtil values.
        if (resultCode == RESULT_OK && requestCode == 2) {
            countryCode = data != null ? data.getStringExtra("INTENT_KEY_PHONE_CODE") : CountryUtil.getPhoneCode(BaseApplication.mCtx);
            String countryNameRes = data != null ? data.getStringExtra("INTENT_KEY_COUNTRY_NAME") : CountryUtil.getCountryName(BaseApplication.mCtx);
            countrySelectName.setText(countryNameRes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        // Order matters: initView and initData need the bound views, and initData sets presenter
        // before any Done tap can reach submitInvite.
        initView();
        initData();
        setupDoneClick();

    }


    @Override
    public void onUnshare(String result) {
        // Case-insensitive match on the result; any other string goes to the Tuya error toast. On
        // success, event 2 is posted on the default EventBus before the screen closes.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            EventBus.getDefault().post(new TuyaShareOperateEvent(2));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(SingleDeviceShareActivity.this, result);
        }
    }

    @Override
    public void onShareCodeLoaded(String spCode) {
        final String devId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // Falls back to FamilyManager's current home when the intent carries no home id.
        final long currHomeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", FamilyManager.getInstance().getCurrentHomeId());
        // With both values present, a one-element device list is shared. A missing code shows
        // message 1055; otherwise the device id was missing and message 100 is shown. The loading
        // dialog is hidden here only on these two failure paths.
        if (!TextUtils.isEmpty(devId) && !TextUtils.isEmpty(spCode)) {
            final List<String> devIds = new ArrayList<>();
            devIds.add(devId);
            presenter.shareDevice(currHomeId, countryCode, spCode, devIds);
        } else if (TextUtils.isEmpty(spCode)) {
            hideLoadingDialog();
            ToastUtil.showToast(SingleDeviceShareActivity.this, R.string.api_state_code_1055);
        } else {
            hideLoadingDialog();
            ToastUtil.showToast(SingleDeviceShareActivity.this, R.string.api_state_code_100);

        }
    }

    private void initData() {
        // Finishes when there is no launch intent, before the presenter or default country are
        // set.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        // Inserts the device name from the intent into the share detail text through
        // String.format.
        tvAddMemberTip.setText(String.format(getResources().getString(R.string.share_dev_detail_info), getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME")));
        presenter = new SingleDeviceSharePresenterImpl(this);
        loadDefaultCountry();

    }

    @Override
    public void onUserNotExist() {
        ToastUtil.showToast(SingleDeviceShareActivity.this, getResources().getString(R.string.shared_send_user_not_exist));
    }

    @Override
    public void onShareError(String msg) {
        ErrorHandleUtil.toastRequestError(SingleDeviceShareActivity.this, msg);
    }

    /**
     * Builds the consent line from a format string filled with the button label, privacy policy
     * and terms titles, then makes the last two clickable and recolored. Each span starts at the
     * first indexOf of its title in the formatted text; for example, a 14-character title found at
     * index 40 covers 40 to 54, end exclusive.
     */
    private void setupPrivacyText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String title1 = getString(R.string.send_invitation);
        String title2 = getString(R.string.privacy_policy);
        String title3 = getString(R.string.terms_of_service);

        String str = String.format(getString(R.string.add_tuya_share_privacy), title1, title2, title3);
        ssb.append(str);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the terms page in WebViewActivity, titled with the terms string.
                WebViewActivity.startWithDefaults(SingleDeviceShareActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
            }
        };
        ssb.setSpan(clickableSpan, str.indexOf(title3), str.indexOf(title3) + title3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(ssb);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Picks the privacy URL from the country code read at tap time, not from the
                // countryCode field.
                WebViewActivity.startWithDefaults(SingleDeviceShareActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
            }
        };
        ssb.setSpan(clickableSpan, str.indexOf(title2), str.indexOf(title2) + title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(ssb);

        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), str.indexOf(title3), str.indexOf(title3) + title3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), str.indexOf(title2), str.indexOf(title2) + title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpans only receive taps with LinkMovementMethod set; the final setText shows
        // both links and both colors.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(ssb);
    }

    private void setupDoneClick() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within three seconds
                long time= System.currentTimeMillis();
                // Example: a first tap at 10000 ms passes against 0, a tap at 12000 is dropped
                // because 2000 is not above 3000, and a tap at 13001 passes. Dropped taps do not
                // move lastClickTime.
                if(time-lastClickTime>3000){
                    lastClickTime =time;
                    submitInvite();
                }
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. Emptiness and the
     * match test use the raw text, so a trailing space in only one field reads as a mismatch; the
     * lookup then uses the trimmed account.
     */
    private void submitInvite(){
        if (TextUtils.isEmpty(ipvEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.camera_share_send_enter_user_account);
        } else if (isPhoneMode && PatternMatchUtil.isPhoneNumber(ipvEmail.getInputText())
                && ipvEmail.getInputText().length() != 11) {
            // Reached only in phone mode, for an entry that matches the phone pattern but is not
            // 11 characters long.
            ToastUtil.showToast(this, R.string.phone_number_is_not_valid);
        } else if (isPhoneMode && !PatternMatchUtil.isPhoneNumber(ipvEmail.getInputText()) && !PatternMatchUtil.isEmail(ipvEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
        } else if (!isPhoneMode && !PatternMatchUtil.isEmail(ipvEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
        } else if (!ipvEmail.getInputText().equals(ipvConfirmEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.email_not_match);
        } else {

            // Passes the trimmed account to the presenter, which was built with this activity as
            // its view.
            presenter.getUidByAccount(ipvEmail.getInputText().trim());
        }
    }
}
