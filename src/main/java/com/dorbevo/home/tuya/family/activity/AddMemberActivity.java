/*
 * Drives a screen that invites someone into a home as an owner (type 0) or a guest (type 1), using
 * the home id, home name, member type and request code passed through start(). initView wires the
 * three input frames so every text change re-checks the Done button, and initData then reads the
 * extras, creates the presenter and adapts the texts through setupUI. Tapping Done validates the
 * account fields and asks the presenter for the account; the presenter answers through the
 * IAddMemberView callbacks, which either add an owner and return its member id or move a guest on
 * to device selection.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.family.presenter.AddMemberPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IAddMemberPresenter;
import com.dorbevo.home.tuya.family.view.IAddMemberView;
import com.dorbevo.home.tuya.setting.activity.CountryListActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public class AddMemberActivity extends BaseActivity implements IAddMemberView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddMemberTip)
    TextView tvAddMemberTip;
    @BindView(R.id.ipvName)
    InputFrameView ipvName;
    @BindView(R.id.ipvEmail)
    InputFrameView ipvEmail;
    @BindView(R.id.ipvConfirmEmail)
    InputFrameView ipvConfirmEmail;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.countrySelectName)
    TextView countrySelectName;
    @BindView(R.id.signUpSelectCountry)
    View signUpSelectCountry;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    private IAddMemberPresenter presenter;
    /**
     * Only initView assigns this, setting it to false, so the phone branches in
     * validateAndSearchAccount and the phone/email titles stay unused here.
     */
    private boolean isPhoneAccount;
    /**
     * Filled by refreshDefaultCountry from CommonUtil.getCountryCode, replaced by a country picker
     * result, then passed to addMember and to SelectShareDeviceActivity.
     */
    private String phoneCode;
    private int addMemberType;//0: owner，1：guest
    private long homeId;
    private String homeName;
    /**
     * Set by showToast once the account lookup returns a non-empty user name, then used by
     * showMemberList to spot an existing guest and handed on to device selection.
     */
    private String invitedUserName;
    /**
     * The caller's request code, or 17 when the extra is missing; only the value 35 shows the
     * country selector in setupUI.
     */
    private int addMemberCode;

    /**
     * Checks run in order and stop at the first failure, so a format error shows before a mismatch
     * between the two fields. When isPhoneAccount is true and PatternMatchUtil.isPhoneNumber accepts the
     * input, it must be exactly 11 characters; otherwise PatternMatchUtil.isEmail must accept it.
     */
    private void validateAndSearchAccount() {
        final String account = ipvEmail.getInputText();
        // The name is required only outside guest mode, and this return shows no toast;
        // updateDoneButtonState normally keeps Done disabled in that case, but the keyboard action
        // on the confirm field can still reach here.
        if (!isGuestType() && TextUtils.isEmpty(ipvName.getInputText())) {
            return;
        }
        // For example, with phone mode on, a 10-digit input that isPhoneNumber accepts fails this
        // length check and shows the phone toast.
        if (isPhoneAccount && PatternMatchUtil.isPhoneNumber(account) && account.length() != 11) {
            ToastUtil.showToast(this, R.string.phone_number_is_not_valid);
            return;
        }
        if (isPhoneAccount && !PatternMatchUtil.isPhoneNumber(account) && !PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
            return;
        }
        if (!isPhoneAccount && !PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
            return;
        }

        // The format checks above run on the first field only; this exact string comparison
        // carries them over to the confirmation.
        if (!ipvEmail.getInputText().equals(ipvConfirmEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.email_not_match);
            return;
        }
        // The lookup answers through the view callbacks below, normally showToast with the
        // resolved user name.
        if (!TextUtils.isEmpty(ipvEmail.getInputText())) {
            presenter.getUidByAccount(ipvEmail.getInputText());
        }
    }

    /**
     * Passes homeId, phoneCode, invitedUserName and the guest flag to device selection, then
     * closes with RESULT_OK and an empty intent, so the caller gets no member id on this path.
     */
    private void goToSelectShareDevice() {
        SelectShareDeviceActivity.start(this, 32, homeId, phoneCode, null, invitedUserName, isGuestType());
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * The formatted sentence takes three arguments: the Done label for the current type, the
     * privacy title and the terms title. Each title must occur in that text, since indexOf
     * returning -1 would give setSpan an invalid range; only the first occurrence is styled.
     */
    private void setupPrivacyText() {
        SpannableStringBuilder span = new SpannableStringBuilder();
        String privacy = getString(R.string.privacy_policy);
        String termsOfService = getString(R.string.terms_of_service);
        String format;
        if (addMemberType == 0) {
            String content = getString(R.string.send_invitation);
            format = String.format(getString(R.string.add_tuya_owner_privacy), content, privacy, termsOfService);
        } else {
            String content = getString(R.string.dorbevo_next);
            format = String.format(getString(R.string.add_tuya_guest_privacy), content, privacy, termsOfService);
        }
        span.append(format);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWithDefaults(AddMemberActivity.this, CommonUtil.getTermsOfServiceUrl(), AddMemberActivity.this.getString(R.string.terms_of_service));
            }
        }, format.indexOf(termsOfService), format.indexOf(termsOfService) + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(span);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The privacy URL depends on the current country code, while the terms URL above
                // does not.
                WebViewActivity.startWithDefaults(AddMemberActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), AddMemberActivity.this.getString(R.string.privacy_policy));
            }
        }, format.indexOf(privacy), format.indexOf(privacy) + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(span);
        // Both titles get the same assistant color as well as their click spans, so the links
        // stand out from the rest of the sentence.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), format.indexOf(termsOfService), format.indexOf(termsOfService) + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), format.indexOf(privacy), format.indexOf(privacy) + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only gets taps when the TextView has LinkMovementMethod set.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(span);
    }

    /**
     * The request code goes both to startActivityForResult and into an extra, because the screen
     * reads it back as addMemberCode to decide whether to show the country selector.
     */
    public static void start(Activity activity, int addMemberType, long homeId, String homeName, int addMemberRequestCode) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra("INTENT_KEY_ADD_MEMBER_TYPE", addMemberType);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_HOME_NAME", homeName);
        intent.putExtra("INTENT_KEY_ADD_MEMBER_CODE", addMemberRequestCode);
        activity.startActivityForResult(intent, addMemberRequestCode);
    }

    /**
     * initView runs before initData, so the first updateDoneButtonState call sees addMemberType at
     * its default 0 and uses the owner rule; later text changes check again with the loaded type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Without a launch intent the activity finishes, but the presenter and setupUI still run with
     * field defaults (type 0, home id 0). Missing extras fall back to type 1, code 17 and home id
     * 0.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
        } else {
            addMemberType = getLaunchIntent().getIntExtra("INTENT_KEY_ADD_MEMBER_TYPE", 1);
            homeName = getLaunchIntent().getStringExtra("INTENT_KEY_HOME_NAME");
            addMemberCode = getLaunchIntent().getIntExtra("INTENT_KEY_ADD_MEMBER_CODE", 17);
            homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
            // Hiding the name field for guests matches validateAndSearchAccount and
            // updateDoneButtonState, which both skip the name for guests.
            ipvName.setVisibility(isGuestType() ? View.GONE : View.VISIBLE);
        }
        presenter = new AddMemberPresenterImpl(this);
        setupUI();
    }

    private void initView() {
        isPhoneAccount = false;// 默认邮箱
        countrySelectName.setText(CountryUtil.getCountryName(BaseApplication.mCtx));
        // All three frames share this pattern: the trailing button clears the field, the editor
        // action hides the keyboard, and afterTextChanged re-checks whether Done can be enabled.
        ipvName.setInputTitle(getResources().getString(R.string.name))
                .setEtInputType(InputType.TYPE_CLASS_TEXT)
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvName.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onEtInputClick() {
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
                        updateDoneButtonState();
                    }
                });
        // The title picks up isPhoneAccount as set at the top of this method.
        ipvEmail.setInputTitle(isPhoneAccount ? getResources().getString(R.string.dorbevo_phone_email) : getResources().getString(R.string.email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvEmail.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onEtInputClick() {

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
                        updateDoneButtonState();
                    }
                });

        ipvConfirmEmail.setInputTitle(isPhoneAccount ? getResources().getString(R.string.confirm_phone_email) : getResources().getString(R.string.confirm_email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvConfirmEmail.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                        // Calls the click handler directly, so submitting from the keyboard runs
                        // validation whether or not btnDone is enabled.
                        onViewClicked(btnDone);
                    }

                    @Override
                    public void onEtInputClick() {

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
                        updateDoneButtonState();
                    }
                });

        updateDoneButtonState();
    }

    /**
     * Owner mode (type 0) gets the owner title, tip and Send label; every other type gets the
     * guest texts. Both tips insert homeName into the format string.
     */
    private void setupUI() {
        if (addMemberType == 0) {
            tvTitle.setText(R.string.add_owner);
            tvAddMemberTip.setText(String.format(getResources().getString(R.string.add_owner_tip), homeName));
            btnDone.setText(R.string.send_invitation);
        } else {
            tvTitle.setText(R.string.add_guest);
            tvAddMemberTip.setText(String.format(getResources().getString(R.string.share_dev_detail_info), homeName));
            btnDone.setText(R.string.dorbevo_next);
        }
        signUpSelectCountry.setVisibility(addMemberCode == 35 ? View.VISIBLE : View.GONE);
        setupPrivacyText();
        // Runs last so phoneCode holds the current country code before any lookup can start.
        refreshDefaultCountry();
    }

    @Override
    public void showUserNotExist() {
        // Each callback returns early once the activity is destroyed, so no toast or dialog call
        // reaches a finished screen.
        if (isDestroyed()) { return; }
        ToastUtil.showToast(this, getResources().getString(R.string.shared_send_user_not_exist));
    }

    @Override
    public void showMemberList(List sharedUserInfoBeans) {
        if (isDestroyed()) { return; }
        hideLoadingDialog();
        if (!CollectionUtil.isEmpty(sharedUserInfoBeans)) {
            boolean result = false;
            for (int i = 0; i < sharedUserInfoBeans.size(); i++) {
                SharedUserInfoBean bean = (SharedUserInfoBean) sharedUserInfoBeans.get(i);
                if (bean.getUserName().equals(invitedUserName)) {
                    result = true;
                    break;
                }
            }
            if (result) {
                ToastUtil.showToast(this, getResources().getString(R.string.have_added_guest));
                return;
            }
            goToSelectShareDevice();
            return;
        }
        goToSelectShareDevice();
    }

    @Override
    public void showSearchError(String errorMsg) {
        if (isDestroyed()) { return; }
        hideLoadingDialog();
        ErrorHandleUtil.toastRequestError(this, errorMsg);
    }

    /**
     * Guests need the email and confirmation fields filled; owners also need the name. Emptiness
     * is the only check here, and the format rules are left to validateAndSearchAccount.
     */
    public void updateDoneButtonState() {
        if (isGuestType()) {
            if (TextUtils.isEmpty(ipvEmail.getInputText()) || TextUtils.isEmpty(ipvConfirmEmail.getInputText())) {
                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(ipvName.getInputText()) || TextUtils.isEmpty(ipvEmail.getInputText()) || TextUtils.isEmpty(ipvConfirmEmail.getInputText())) {
                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        }
    }

    public void refreshDefaultCountry() {
        countrySelectName.setText(CountryUtil.getCountryName(BaseApplication.mCtx));
        phoneCode = CommonUtil.getCountryCode();
    }

    /**
     * Only a successful result for request code 2, the country picker opened in onViewClicked,
     * updates phoneCode and the shown country; super is called for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                // Request code 2 matches CountryListActivity.startForResult(this, 2). Without result data,
                // CountryUtil's values replace the extras.
                phoneCode = null == data ? CountryUtil.getPhoneCode(BaseApplication.mCtx) : data.getStringExtra("INTENT_KEY_PHONE_CODE");
                String countryName = null == data ? CountryUtil.getCountryName(BaseApplication.mCtx) : data.getStringExtra("INTENT_KEY_COUNTRY_NAME");
                countrySelectName.setText(countryName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back icon ivLeft has no field of its own; it is bound only to this handler.
     */
    @OnClick({R.id.btnDone, R.id.countrySelectName, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDone:
                validateAndSearchAccount();
                break;
            case R.id.countrySelectName:
                CountryListActivity.startForResult(this, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberAdded(MemberBean bean) {
        if (isDestroyed()) { return; }
        hideLoadingDialog();
        if (null != bean && addMemberType == 0) {
            // return the new member id to the caller
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_ADD_MEMBER_ID", bean.getMemberId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void updateInviteState(String errorInfo, boolean tuyaError) {
        if (isDestroyed()) { return; }
        hideLoadingDialog();
        // The flag chooses which error formatter turns errorInfo into a toast.
        if (tuyaError) {
            ErrorHandleUtil.toastTuyaError(AddMemberActivity.this, errorInfo);
        } else {
            ErrorHandleUtil.toastRequestError(AddMemberActivity.this, errorInfo);
        }
    }

    @Override
    public void showToast(String userName) {
        if (isDestroyed()) { return; }
        if (TextUtils.isEmpty(userName)) {
            hideLoading();
            ToastUtil.showToast(this, R.string.shared_send_user_not_exist);
        } else {
            invitedUserName = userName;
            if (addMemberType == 0) {
                presenter.addMember(homeId, ipvName.getInputText(), userName, phoneCode, true);
            } else if (addMemberType == 1) {
                presenter.removeMember(homeId);
            }
        }
    }

    /**
     * Only 1 counts as guest here, so a type such as 2 gets the guest texts in setupUI but still
     * has to fill in the name field like an owner.
     */
    private boolean isGuestType() {
        return addMemberType == 1;
    }
}
