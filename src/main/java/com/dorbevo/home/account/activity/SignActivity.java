/*
 * Runs one screen for both signing in and signing up, with a single submit button whose tag (0
 * sign-in, 1 sign-up) picks which widgets are visible, which checks run and which presenter call
 * is made. Every text field's watcher calls updateSubmitButtonState, so the button is enabled only
 * while the fields the current mode needs are non-empty. SignPresenterImpl answers through the
 * ISignView callbacks: showAccounts fills saved accounts into the account autocomplete, and
 * showSignInResult, showTwoAuthVerify and showCancelDeleteAccountDialog settle a login attempt.
 * showSignUpResult hands a sign-up on to code verification. Two pieces of state are shared across
 * these paths: isRequesting, which blocks a second login while one is pending, and countryBean,
 * the region used for sign-up and for the sign-up privacy link, which the country picker result
 * (request code 2) can overwrite.
 */
package com.dorbevo.home.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.bean.CountryViewBean;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.SignPresenterImpl;
import com.dorbevo.home.account.view.ISignView;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.db.entity.UserInfoEntity;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.common.helper.tuya.TuyaHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.tuya.setting.activity.CountryListActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.EventTrack;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.home.widget.adapter.AutoCompleteAdapter;
import com.dorbevo.network.account.DeleteAccountRepository;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own ISignView, so the presenter built in initData calls back into the show*
 * and hide* methods below.
 */
public class SignActivity extends BaseActivity implements ISignView {
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.btnSignUpTag)
    TextView btnSignUpTag;
    @BindView(R.id.btnSignInTag)
    TextView btnSignInTag;
    @BindView(R.id.ipvAccount)
    InputFrameView ipvAccount;
    @BindView(R.id.ipvPsd)
    InputFrameView ipvPsd;
    @BindView(R.id.tvForgetPsd)
    TextView tvForgetPsd;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.tvEmailNotAccess)
    TextView tvEmailNotAccess;
    @BindView(R.id.tvLoginPrivacy)
    TextView tvLoginPrivacy;
    @BindView(R.id.ipvRegisterName)
    InputFrameView ipvRegisterName;
    @BindView(R.id.ipvRegisterCountry)
    InputFrameView ipvRegisterCountry;
    @BindView(R.id.ipvRegisterEmail)
    InputFrameView ipvRegisterEmail;
    @BindView(R.id.cbPrivacy)
    CheckBox cbPrivacy;

    /**
     * Created again on every initData call, including from onNewIntent, so an older presenter
     * instance is replaced rather than reused.
     */
    private SignPresenterImpl presenter;
    /**
     * Region sent with a sign-up request and passed to the verification screen; built from device
     * defaults in buildCountryBean and overwritten by the country picker result.
     */
    private CountryViewBean countryBean;
    /**
     * Autocomplete source for the account field; it starts empty and is filled by showAccounts.
     */
    private AutoCompleteAdapter accountAdapter;

    /**
     * Last capped row count reported by the filter; the drop-down height is reset only when this
     * changes.
     */
    private int dropDownItemCount = 0;
    /**
     * Height of one drop-down row, read from the adapter once its data is set; multiplied by
     * dropDownItemCount to size the list.
     */
    private int dropDownItemHeight = 0;

    /**
     * Makes onResume write the country name only on the first resume, so returning from the
     * country picker does not overwrite the chosen country.
     */
    private boolean hasResumed = false;
    private boolean isRequesting = false;
    /**
     * Switches titles, margins, the phone checks in attemptSignUp and hiding of the country field;
     * initData resets it to false.
     */
    private boolean isPhoneRegister = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TASK with NEW_TASK drops the existing back stack so this screen becomes the only one
     * in the new task; initData reads the two extras to prefill the form.
     */
    public static void startWithAccount(Context context, String account, String psd) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        intent.putExtra("INTENT_KEY_PSD", psd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_sign);
        // Views must be bound before initData and initView, because both write to the bound fields
        // at once.
        ButterKnife.bind(this);
        initData();
        initView();
        setEnabled(false);
    }

    /**
     * Also called from onNewIntent, so it resets both flags, rebuilds the presenter and asks again
     * for the saved user list each time a new intent arrives.
     */
    private void initData() {
        isRequesting = false;
        isPhoneRegister = false;
        presenter = new SignPresenterImpl(this);
        // The saved users come back through showAccounts, which fills the account field only while
        // that field is empty.
        presenter.loadUserList();
        String account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        String psd = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        // A missing or empty account extra clears the field and puts the cursor at 0 instead of
        // keeping old text.
        if (!TextUtils.isEmpty(account)) {
            ipvAccount.setEtInputText(account);
            ipvAccount.setEtSelection(account.length());
        } else {

            ipvAccount.setEtInputText("");
            ipvAccount.setEtSelection(0);
        }
        // A password extra shows the api_state_code_1006 toast and prefills the password field
        // with the cursor at its end.
        if (!TextUtils.isEmpty(psd)) {
            ToastUtil.showToast(this, R.string.api_state_code_1006);
            ipvPsd.setEtInputText(psd);
            ipvPsd.setEtSelection(psd.length());
        }
    }

    private void initView() {
        prepareCountryData();
        btnSignIn.setTag(0);//设置按钮模式，0为登录模式，1为注册模式
        ipvRegisterCountry.setVisibility(View.GONE);// 默认隐藏地区输入框
        // Run after the margin inputs are known; with isPhoneRegister false, both form tops get
        // dp_12.
        updateInputMargins();

        try {
            // On the very first app open the screen starts in sign-up mode; the flag is cleared
            // before toggling, so this happens once, and any exception here is only logged.
            if (BasisData.getInstance().isAppFirstOpen()) {
                BasisData.getInstance().setAppFirstOpen(false);
                toggleSignMode();
            }
        } catch (Exception e) {
            DorbevoLog.errorCaller("-->> debug " + e.getMessage());
        }

        // The adapter starts with an empty list; showAccounts replaces it with the stored
        // accounts.
        List<String> accounts = new ArrayList<>();
        accountAdapter = new AutoCompleteAdapter(this, accounts);
        accountAdapter.setDefaultMode(6);
        accountAdapter.setSupportPreview(false);
        // Deleting a row in the drop-down asks the presenter to delete that stored user as well.
        accountAdapter.setOnSimpleItemDeletedListener(new AutoCompleteAdapter.OnSimpleItemDeletedListener() {
            @Override
            public void onSimpleItemDeletedListener(String item) {
                presenter.deleteUser(item);
            }
        });

        // Must run before the privacy-text setup only in the sense that each helper configures
        // separate views; the input watchers set here are what keep the submit button state
        // current.
        setupInputFrames();
        // Builds the link text from the resource plus a question mark and underlines it through
        // the paint flags.
        tvForgetPsd.setText(getString(R.string.sign_in_forget_pwd) + "?");
        tvForgetPsd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForgetPsd.getPaint().setAntiAlias(true);
        setupSignUpPrivacyText();
        setupSignInPrivacyText();
    }

    /**
     * The mode tabs toggle only when the other mode is active, so tapping the current tab does
     * nothing; after a toggle the button state is recomputed because each mode needs different
     * fields.
     */
    @OnClick({R.id.btnSignIn, R.id.btnSignUpTag, R.id.btnSignInTag, R.id.tvForgetPsd})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnSignIn:
                onSubmitClicked();
                break;
            case R.id.btnSignUpTag:
                if (((int) btnSignIn.getTag()) == 0) {//SignUp,由登录模式转注册模式
                    toggleSignMode();
                    updateSubmitButtonState();
                }
                break;
            case R.id.btnSignInTag:
                if (((int) btnSignIn.getTag()) == 1) {//SignIn,由注册模式转登录模式
                    toggleSignMode();
                    updateSubmitButtonState();
                }
                break;
            case R.id.tvForgetPsd:
                // Passes the current account text so the reset screen can start from it.
                ForgotPsdActivity.start(this,ipvAccount.getInputText());
                break;
            default:
                break;
        }
    }

    /**
     * The button tag set in initView and flipped in toggleSignMode is the only thing that decides
     * between sign-in and sign-up.
     */
    private void onSubmitClicked() {
        // Validate
        if (((int) btnSignIn.getTag()) == 0) {
            attemptSignIn();
        } else {
            attemptSignUp();
        }
    }

    /**
     * isRequesting blocks a second login while one is in flight. It is cleared in the failure
     * branches of showSignInResult, in showTwoAuthVerify, and in the failure paths of showCancelDeleteAccountDialog.
     */
    private void attemptSignIn() {
        if (isRequesting) return;

        // Only the password is checked here; an empty account cannot get this far, because the
        // button and the keyboard action both need it enabled.
        if (TextUtils.isEmpty(ipvPsd.getInputText())) {
            ToastUtil.showToast(this, R.string.psd_cannot_blank);
            return;
        }

        // Accepts 6 to 20 characters inclusive; for example 5 or 21 characters show the length
        // tip, and 6 passes.
        if (ipvPsd.getInputText().length() < 6 || ipvPsd.getInputText().length() > 20) {
            ToastUtil.showToast(this, R.string.psd_length_tip);
            return;
        }

        // Set before the presenter call so a second tap while the request is pending returns at
        // the first line.
        isRequesting = true;
        hideKeyboard();
        // Pending notifications are cancelled before a new login starts.
        NotificationManager.getInstance().cancelAllNotifications();
        presenter.syncTimeAndLogin(ipvAccount.getInputText(), ipvPsd.getInputText());
    }

    /**
     * Checks run in order and only the first failing one shows a toast; in email mode no account
     * format check is done here, only the name length and the privacy checkbox.
     */
    private void attemptSignUp() {
        String account = ipvRegisterEmail.getInputText();

        if (ipvRegisterName.getInputText().length() > 20) {
            ToastUtil.showToast(this, R.string.name_too_long);
        } else if (isPhoneRegister && PatternMatchUtil.isPhoneNumber(account) && account.length() != 11) {
            ToastUtil.showToast(this, R.string.phone_number_is_not_valid);
        } else if (isPhoneRegister && !PatternMatchUtil.isPhoneNumber(account) && !PatternMatchUtil.isEmail(account)) {
            ToastUtil.showToast(this, R.string.email_address_is_not_valid);
        } else if (!cbPrivacy.isChecked()){
            ToastUtil.showToast(this, R.string.agree_privacy_notice);
        } else {
            hideKeyboard();
            NotificationManager.getInstance().cancelAllNotifications();
            // countryBean is built in initView, so it is present here; its number goes with the
            // account and CountryUtil.getRegion() to the presenter.
            presenter.syncTimeAndLoadBrainUrl(ipvRegisterEmail.getInputText(), countryBean.getNumber(), CountryUtil.getRegion());
        }
    }

    /**
     * Returns a sign-up form to sign-in mode, rebuilds countryBean from device defaults (dropping
     * any picked country), resets the country text and clears the name, then reruns initData to
     * apply the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if((int)btnSignIn.getTag()== 1){
            toggleSignMode();
            buildCountryBean();//重建countryBean
            ipvRegisterCountry.setEtInputText(countryBean.getCountryName());
            ipvRegisterName.setEtInputText("");
        }
        initData();
    }

    /**
     * The first resume writes the device country name; later resumes leave the field alone so a
     * country picked in onActivityResult stays shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasResumed) {
            ipvRegisterCountry.setEtInputText(CountryUtil.getCountryName(BaseApplication.mCtx));//prepare country data
            hasResumed = true;
        }
    }

    /**
     * The privacy texts carry ClickableSpans that are anonymous inner classes holding this
     * activity, so clearing the text removes those references from the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvPrivacy != null) {
            tvPrivacy.setText(null);
        }
        if (tvLoginPrivacy != null) {
            tvLoginPrivacy.setText(null);
        }
    }

    /**
     * Replaces any existing bean, so values from the country picker are lost whenever this runs;
     * the key, name and code come from CountryUtil and CommonUtil.
     */
    private void buildCountryBean() {
        String key = CountryUtil.getCountryKey(BaseApplication.mCtx);
        String countryNumber = CommonUtil.getCountryCode();
        String countryName = CountryUtil.getCountryName(BaseApplication.mCtx);
        countryBean = new CountryViewBean(key
                , countryName, countryNumber, "", BaseApplication.mCtx);
    }

    /**
     * Only delegates to buildCountryBean, giving initView a named step for country setup.
     */
    private void prepareCountryData() {
        buildCountryBean();
    }

    /**
     * ipvAccount and ipvRegisterName head the sign-in and sign-up forms, so both get the same top
     * margin: dp_22 in phone-register mode, otherwise dp_12. The casts need both views to sit
     * directly in a ConstraintLayout.
     */
    private void updateInputMargins() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ipvAccount.getLayoutParams();
        params.topMargin = (int) (isPhoneRegister ? this.getResources().getDimension(R.dimen.dp_22):this.getResources().getDimension(R.dimen.dp_12));
        ipvAccount.setLayoutParams(params);
        params = (ConstraintLayout.LayoutParams ) ipvRegisterName.getLayoutParams();
        params.topMargin = (int) (isPhoneRegister ? this.getResources().getDimension(R.dimen.dp_22):this.getResources().getDimension(R.dimen.dp_12));
        ipvRegisterName.setLayoutParams(params);
    }

    /**
     * Each frame is configured through chained setters; every watcher calls
     * updateSubmitButtonState, and the clear buttons set empty text, which fires the watcher and
     * disables the button.
     */
    private void setupInputFrames() {
        ipvAccount.setInputTitle(isPhoneRegister? getString(R.string.dorbevo_phone_email):getString(R.string.email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvAccount.setEtInputText("");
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
                        updateSubmitButtonState();
                    }
                });
        // The keyboard action on the password field submits through onViewClicked only when the
        // button is enabled, so it follows the same rule as a tap.
        ipvPsd.setInputTitle(getString(R.string.password))
                .setEtInputToggle(true)
                .setInputBtn(R.drawable.eye_dorbevo_close_icon_state_list)
                .setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                        if (btnSignIn.isEnabled()) {
                            onViewClicked(btnSignIn);
                        }
                    }

                    @Override
                    public void onInputBtnClick() {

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
                        updateSubmitButtonState();
                    }
                });
        // The country frame cannot be focused or typed in; tapping it opens CountryListActivity
        // with request code 2, handled in onActivityResult.
        ipvRegisterCountry.setInputTitle(this.getResources().getString(R.string.location))
                .setInputBtnIsShow(false)
                .setCursorVisilbe(false)
                .setIpvFocusable(false)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {

                    }

                    @Override
                    public void onInputBtnClick() {

                    }

                    @Override
                    public void onEtInputClick() {
                        CountryListActivity.startForResult(SignActivity.this, 2);
                    }
                });
        // The same country name is written again on the first onResume.
        ipvRegisterCountry.setEtInputText(CountryUtil.getCountryName(BaseApplication.mCtx));//prepare country data
        // Name and email changes drive the sign-up button state through updateSubmitButtonState.
        ipvRegisterName.setInputTitle(getString(R.string.nick_name))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {

                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvRegisterName.setEtInputText("");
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
                        updateSubmitButtonState();
                    }
                });
        ipvRegisterEmail.setInputTitle(isPhoneRegister? getString(R.string.dorbevo_phone_email):getString(R.string.email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvRegisterEmail.setEtInputText("");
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
                        updateSubmitButtonState();
                    }
                });
        // Sets the initial button state after all watchers are attached, before any text change
        // has fired.
        updateSubmitButtonState();
    }

    /**
     * Formats the sign-in notice with the policy and terms labels, then finds each label by its
     * first indexOf match and adds a click span and a theme-color span over it. The privacy link
     * here always uses the device country code from CommonUtil, not countryBean.
     */
    private void setupSignInPrivacyText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        final String privacyPolicy = getString(R.string.privacy_policy);
        final String termsOfService = getString(R.string.terms_of_service);

        String signInPrivacy = String.format(getString(R.string.sign_in_privacy), privacyPolicy, termsOfService);
        sb.append(signInPrivacy);

        String term = getString(R.string.terms_of_service);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startWithDefaults(SignActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
            }
        }, signInPrivacy.indexOf(term), signInPrivacy.indexOf(term) + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The later setText calls on the same builder matter; the one after setMovementMethod
        // shows all four spans.
        tvLoginPrivacy.setText(sb);

        String policy = getString(R.string.privacy_policy);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String number = CommonUtil.getCountryCode();
                WebViewActivity.startWithDefaults(SignActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(number), getString(R.string.privacy_policy));
            }
        }, signInPrivacy.indexOf(policy), signInPrivacy.indexOf(policy) + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLoginPrivacy.setText(sb);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)),
                signInPrivacy.indexOf(term), signInPrivacy.indexOf(term) + term.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)),
                signInPrivacy.indexOf(policy), signInPrivacy.indexOf(policy) + policy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets a ClickableSpan receive taps inside a TextView; without
        // it the labels are only colored.
        tvLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginPrivacy.setText(sb);
    }

    /**
     * Builds the sign-up agreement with terms first and policy second, links each label found by
     * indexOf, and colors both with the assistant color.
     */
    private void setupSignUpPrivacyText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        final String termsOfService = getString(R.string.terms_of_service);
        final String privacyPolicy = getString(R.string.privacy_policy);
        String agreePrivacy = String.format(getString(R.string.agree_terms_of_service_privacy), termsOfService, privacyPolicy);
        sb.append(agreePrivacy);

        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startWithDefaults(SignActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
            }
        }, agreePrivacy.indexOf(termsOfService), agreePrivacy.indexOf(termsOfService) + termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(sb);

        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Uses the picked or default countryBean number when it is non-empty and otherwise
                // falls back to CommonUtil's code, so changing the country changes which privacy
                // URL opens.
                String number = countryBean != null && !TextUtils.isEmpty(countryBean.getNumber())? countryBean.getNumber():CommonUtil.getCountryCode();
                WebViewActivity.startWithDefaults(SignActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(number), getString(R.string.privacy_policy));
            }
        }, agreePrivacy.indexOf(privacyPolicy), agreePrivacy.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(sb);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                agreePrivacy.indexOf(termsOfService), agreePrivacy.indexOf(termsOfService) + termsOfService.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                agreePrivacy.indexOf(privacyPolicy), agreePrivacy.indexOf(privacyPolicy) + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(sb);
        cbPrivacy.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    }
                }
        );
    }

    /**
     * formVisibility applies to the sign-in widgets and registerVisibility to the sign-up widgets;
     * the country frame stays hidden in phone-register mode, and the email-not-accessible hint is
     * hidden on every switch until showSignUpResult shows it again.
     */
    private void setFormVisibility(int formVisibility, int registerVisibility) {
        ipvAccount.setVisibility(formVisibility);
        ipvPsd.setVisibility(formVisibility);
        tvForgetPsd.setVisibility(formVisibility);
        tvLoginPrivacy.setVisibility(formVisibility);
        ipvRegisterCountry.setVisibility(isPhoneRegister? View.GONE:registerVisibility);
        ipvRegisterName.setVisibility(registerVisibility);
        ipvRegisterEmail.setVisibility(registerVisibility);
        cbPrivacy.setVisibility(registerVisibility);
        tvPrivacy.setVisibility(registerVisibility);
        tvEmailNotAccess.setVisibility(View.GONE);
    }

    /**
     * Flips the tag and button label, highlights the active tab with the theme color and dims the
     * other; callers must call updateSubmitButtonState afterwards, as the tab handlers do.
     */
    private void toggleSignMode() {
        if (((int) btnSignIn.getTag()) == 0) { //SignIn,切换为注册模式
            btnSignIn.setTag(1);
            btnSignIn.setText(this.getResources().getString(R.string.sign_up));
            btnSignUpTag.setTextColor(getResources().getColor(R.color.dorbevo_text_theme));
            btnSignInTag.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant20));
            setFormVisibility(View.GONE, View.VISIBLE);
        } else {//SignUp,切换为登录模式
            btnSignIn.setTag(0);
            btnSignIn.setText(this.getResources().getString(R.string.sign_in));
            btnSignInTag.setTextColor(getResources().getColor(R.color.dorbevo_text_theme));
            btnSignUpTag.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant20));
            setFormVisibility(View.VISIBLE, View.GONE);
        }
    }

    /**
     * On SUCCESS it loads preferences, starts the native connection, opens home and finishes,
     * leaving isRequesting true so no second login can start before the finish. Any failure code
     * shows its toast, stops push, logs out through TuyaHelper and AccountHelper, and clears the
     * flag.
     */
    @Override
    public void showSignInResult(String result) {
        if (this.isDestroyed()) {
            return;
        }
        // The method is always recorded as account, since this path handles only
        // account-and-password logins.
        Map<String, String> params = new HashMap<>();
        params.put("method", "account");
        if("SUCCESS".equals(result)) {
            loadUserPrefs();
            DorbevoDeviceHelper.initNativeConnect2();
            HomeActivity.startHomeWithRefresh(this, "TYPE_LOGIN_HOME");
            EventTrack.INSTANCE.putLoginTrack();
            finish();
        } else if (result.equals(String.valueOf(StateCode.ACCOUNT_NOT_EXIST.code))) {
            ToastUtil.showToast(this, R.string.shared_send_user_not_exist);
            TuyaHelper.getInstance().stopPush();
            TuyaHelper.getInstance().logout2();
            AccountHelper.getInstance().logout();
            isRequesting = false;
        } else if (result.equals(String.valueOf(StateCode.PASSWORD_ERROR.code))) {
            ToastUtil.showToast(this, R.string.error_psd_error);
            TuyaHelper.getInstance().stopPush();
            TuyaHelper.getInstance().logout2();
            AccountHelper.getInstance().logout();
            isRequesting = false;
        } else {
            ErrorHandleUtil.toastRequestError(this, result);
            TuyaHelper.getInstance().stopPush();
            TuyaHelper.getInstance().logout2();
            AccountHelper.getInstance().logout();
            isRequesting = false;
        }
        // The result label is taken from isRequesting, which only the SUCCESS branch leaves set,
        // so SUCCESS records success and every other branch records fail.
        params.put("result", isRequesting? "success":"fail");
        TrackAnalytics.INSTANCE.logEvent(this, "sign_up", params);
    }

    /**
     * Expects UserInfoEntity items; the first entry prefills account and password only when the
     * account field is still empty and that entry has a non-empty account, and every entry's
     * account goes into the drop-down.
     */
    @Override
    public void showAccounts(List accounts) {
        if (CollectionUtil.isNotEmpty(accounts) && accountAdapter != null && ipvAccount != null) {
            // A null first entry yields empty strings, so nothing is prefilled.
            String account = accounts.get(0) != null ? ((UserInfoEntity) accounts.get(0)).getAccount() : "";
            String psd = accounts.get(0) != null ? ((UserInfoEntity) accounts.get(0)).getPsd() : "";

            if (ipvAccount != null && TextUtils.isEmpty(ipvAccount.getInputText()) && !TextUtils.isEmpty(account)) {
                ipvAccount.setEtInputText(account);
                ipvAccount.setEtSelection(account.length());
                if (!TextUtils.isEmpty(psd) && ipvPsd != null) {
                    ipvPsd.setEtInputText(psd);
                    ipvPsd.setEtSelection(psd.length());
                }
            }
            List<String> accountList = new ArrayList<>();
            for (Iterator iterator = CollectionUtil.safeFor(accounts).iterator(); iterator.hasNext();) {
                UserInfoEntity item = (UserInfoEntity) iterator.next();
                accountList.add(item.getAccount());
            }

            accountAdapter.setData(accountList);
            // Read after setData so the adapter's row height is known.
            dropDownItemHeight = accountAdapter.getmSimpleItemHeight();
            // Caps the drop-down at two rows: 5 matches give count 2 and a height of 2 *
            // dropDownItemHeight, while 0 matches give height 0; the height is set only when the
            // capped count differs from the last one.
            accountAdapter.setOnFilterResultsListener(new AutoCompleteAdapter.OnFilterResultsListener() {
                @Override
                public void onFilterResultsListener(int count) {
                    // 下拉列表最多显示两项
                    if (count > 2) {
                        count = 2;
                    }

                    if (count != dropDownItemCount) {
                        dropDownItemCount = count;

                        if (ipvAccount.getEtInput() != null) {
                            ipvAccount.getEtInput().setDropDownHeight(dropDownItemHeight * count);
                        }
                    }
                }
            });
            // The adapter is attached only after its data and filter listener are set.
            if (ipvAccount.getEtInput() != null) {
                ipvAccount.getEtInput().setAdapter(accountAdapter);
            }
        }
    }

    /**
     * Handles the country picker opened from the country frame; with no returned data it falls
     * back to CountryUtil defaults. It creates countryBean if needed, then overwrites its number,
     * key and name so the next sign-up and privacy link use the picked country.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (!this.isDestroyed() && !hasNullArgument(ipvRegisterCountry)) {
                String number = data !=null ? data.getStringExtra("INTENT_KEY_PHONE_CODE") : CountryUtil.getPhoneCode(BaseApplication.mCtx);
                String countryName = data !=null ? data.getStringExtra("INTENT_KEY_COUNTRY_NAME") : CountryUtil.getCountryName(BaseApplication.mCtx);
                String key = data !=null ? data.getStringExtra("INTENT_KEY_COUNTRY_KEY") : CountryUtil.getCountryKey(BaseApplication.mCtx);
                ipvRegisterCountry.setEtInputText(countryName);
                if (countryBean == null) {
                    buildCountryBean();
                }
                countryBean.setNumber(number);
                countryBean.setKey(key);
                countryBean.setCountryName(countryName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks only for non-empty fields: account and password in sign-in mode, name and email in
     * sign-up mode. The country and the privacy checkbox play no part here and are checked in
     * attemptSignUp.
     */
    public void updateSubmitButtonState() {
        if (((int) btnSignIn.getTag()) == 0) {
            if (TextUtils.isEmpty(ipvAccount.getInputText())
                    || TextUtils.isEmpty(ipvPsd.getInputText())) {
                btnSignIn.setEnabled(false);
            } else {
                btnSignIn.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(ipvRegisterName.getInputText())
                    || TextUtils.isEmpty(ipvRegisterEmail.getInputText())) {
                btnSignIn.setEnabled(false);
            } else {
                btnSignIn.setEnabled(true);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        displayLoadingDialog(false);
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    /**
     * On SUCCESS it opens InputVerifyCodeActivity with the typed account, mode 1, countryBean's
     * number and the name, without finishing this screen. ACCOUNT_EXIST shows a toast,
     * EMAIL_ACCESS_NOT shows the inline hint, and any other code goes to ErrorHandleUtil; the hint
     * is hidden in every other branch.
     */
    @Override
    public void showSignUpResult(String result) {
        if (this.isDestroyed()) return;
        Map<String, String> params = new HashMap<>();
        boolean success = false;
        if(result.equals("SUCCESS")){
            InputVerifyCodeActivity.startVerifyCode(this, ipvRegisterEmail.getInputText(), 1,countryBean.getNumber(), ipvRegisterName.getInputText());
            success = true;
        } else {
            if (result.equals(String.valueOf(StateCode.ACCOUNT_EXIST.code))) {
                tvEmailNotAccess.setVisibility(View.GONE);
                ToastUtil.showToast(this, R.string.email_already_registered);
            } else if (result.equals(String.valueOf(StateCode.EMAIL_ACCESS_NOT.code))) {
                tvEmailNotAccess.setVisibility(View.VISIBLE);
            } else {
                tvEmailNotAccess.setVisibility(View.GONE);
                ErrorHandleUtil.toastRequestError(this, result);
            }
            success = false;
        }
        String method = ipvRegisterEmail.getInputText().contains("@")? "email":"phone";
        params.put("method", method);
        params.put("result", success? "success":"fail");
        TrackAnalytics.INSTANCE.logEvent(this, "sign_up", params);
    }

    /**
     * Clears the flag before leaving, so the form can be submitted again on return; the
     * verification screen gets the typed account and password, mode 3 and the device country code.
     */
    @Override
    public void showTwoAuthVerify() {
        if (this.isDestroyed()) return;

        isRequesting = false;
        DorbevoLog.errorCaller("-->> debug notifyLoginResult notifyTwoAuth set false ");
        InputVerifyCodeActivity.startVerifyCodeWithPassword(this, ipvAccount.getInputText(), ipvPsd.getInputText(), 3, CommonUtil.getCountryCode());
    }

    /**
     * The flag is cleared when the dialog appears, so dismissing it with cancel leaves the form
     * usable; continue sets it again for the cancel-deletion request.
     */
    @Override
    public void showCancelDeleteAccountDialog() {
        isRequesting = false;

        DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.delete_account_cancel_dialog_title, R.string.delete_account_cancel_dialog_msg, R.string.dorbevo_cancel, R.string.continue_letter, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                isRequesting = true;
                showLoadingDialog();
                DeleteAccountRepository.cancelDeleteAccount()
                        .subscribe(
                                response -> handleDeleteResponse(response),
                                error -> handleDeleteError(error)
                        );
            }

            @Override
            public void onCancelClick() {
            }

            // A SUCCESS code repeats the login with the same typed credentials, and
            // showSignInResult then settles isRequesting; any other response clears the flag and
            // hides loading, and shows the server message only when a response exists.
            private void handleDeleteResponse(BaseResponse response) {
                if (SignActivity.this.isDestroyed()) return;
                if(response != null && response.getCode() == StateCode.SUCCESS.code) {
                    presenter.syncTimeAndLogin(ipvAccount.getInputText(), ipvPsd.getInputText());
                } else {
                    isRequesting = false;
                    hideLoadingDialog();
                    if (response != null) {
                        ToastUtil.showToast(SignActivity.this, response.getMsg());
                    }
                }
            }

            // A failed request clears the flag, hides loading and toasts the error message; a
            // destroyed activity skips all of it.
            private void handleDeleteError(Throwable throwable) {
                if (SignActivity.this.isDestroyed()) return;
                isRequesting = false;
                hideLoadingDialog();
                ToastUtil.showToast(SignActivity.this, throwable.getMessage());
            }
        });

    }
}
