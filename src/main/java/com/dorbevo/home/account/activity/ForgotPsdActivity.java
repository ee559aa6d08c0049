/*
 * Screen that starts a password reset. The user enters an account and can pick a country whose
 * phone code is sent along with it. initData fills the presenter, the default country code and any
 * account passed in the launch intent, and initView then uses them to prefill the input. A Done
 * tap is validated and sent through the presenter. showResetResult either opens the
 * verification-code screen or signs out and shows the error. The sending flag is shared by the
 * click handler and that callback.
 */
package com.dorbevo.home.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.ForgotPsdPresenterImpl;
import com.dorbevo.home.account.presenter.IForgotPsdPresenter;
import com.dorbevo.home.account.view.IForgetPsdView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.tuya.TuyaHelper;
import com.dorbevo.home.tuya.setting.activity.CountryListActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;

public class ForgotPsdActivity extends BaseActivity  implements IForgetPsdView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.vForgetPsdSelectCountry)
    View vForgetPsdSelectCountry;

    @BindView(R.id.countrySelectName)
    TextView countrySelectName;

    @BindView(R.id.ipvForgetPsdAccount)
    InputFrameView ipvForgetPsdAccount;

    private IForgotPsdPresenter presenter;

    /**
     * Starts as CommonUtil's default code and is replaced when the country picker returns a
     * result.
     */
    private String countryCode;

    /**
     * Account passed in by start. It is null or empty when none was given, and then the input is
     * not prefilled.
     */
    private String account;

    /**
     * True from the moment a request is sent until showResetResult clears it. Extra Done taps in
     * between are ignored.
     */
    private boolean sending = false;

    /**
     * Chooses the input title and turns on the phone/email format checks in onViewClicked.
     * initData sets it to false.
     */
    private boolean phoneMode = false;

    /**
     * Puts the account under "INTENT_KEY_ACCOUNT", the key that initData reads back.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, ForgotPsdActivity.class);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_psd);
        ButterKnife.bind(this);
        // initData must run before initView, because initCountryAndAccount reads account and
        // phoneMode, which initData sets.
        initData();
        initView();
    }

    private void initData() {
        phoneMode = false;
        vForgetPsdSelectCountry.setVisibility(View.VISIBLE);
        presenter = new ForgotPsdPresenterImpl(this);
        countryCode = CommonUtil.getCountryCode();
        // The extra is read only when getLaunchIntent returns an intent. Otherwise account stays
        // null.
        if (getLaunchIntent() != null) {
            account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        }
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.forgot_psd));
        initCountryAndAccount();
    }

    /**
     * Enables Done whenever the input is non-empty. Format rules are applied only when Done is
     * pressed.
     */
    public void updateNextButton() {
        if (TextUtils.isEmpty(ipvForgetPsdAccount.getInputText())) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    private void initCountryAndAccount() {

        countrySelectName.setText(CountryUtil.getCountryName(BaseApplication.mCtx));
        ipvForgetPsdAccount.setInputTitle(phoneMode ? getResources().getString(R.string.dorbevo_phone_email) : getResources().getString(R.string.email))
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
                        updateNextButton();
                    }
                })
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onInputBtnClick() {
                        // The input's trailing button clears the text.
                        ipvForgetPsdAccount.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        // Hides the keyboard and goes through the same Done path, so validation
                        // and the sending guard still apply.
                        hideKeyboard();
                        onViewClicked(btnDone);
                    }
                });
        if (!TextUtils.isEmpty(account)) {
            ipvForgetPsdAccount.setEtInputText(account);
            ipvForgetPsdAccount.setEtSelection(account.length());
        }
        // Sets the initial button state, since the watcher only reacts to later edits.
        updateNextButton();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the one passed to CountryListActivity.startForResult. A cancelled
        // pick leaves the current code and name as they are, and a missing data intent falls back
        // to the defaults.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            countryCode = data != null ? data.getStringExtra("INTENT_KEY_PHONE_CODE") : CommonUtil.getCountryCode();
            String countryName = data != null ? data.getStringExtra("INTENT_KEY_COUNTRY_NAME") : CountryUtil.getCountryName(BaseApplication.mCtx);
            countrySelectName.setText(countryName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btnDone, R.id.countrySelectName, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                String inputAccount = ipvForgetPsdAccount.getInputText();
                if (TextUtils.isEmpty(inputAccount)) {
                    ToastUtil.showToast(ForgotPsdActivity.this, R.string.camera_share_send_enter_user_account);
                    return;
                }
                // In phone mode, input that matches the phone pattern but is not exactly 11
                // characters is rejected. For example, 10 digits shows the invalid-phone toast.
                if (phoneMode && PatternMatchUtil.isPhoneNumber(inputAccount) && (inputAccount.length() != 11)) {
                    ToastUtil.showToast(ForgotPsdActivity.this, R.string.phone_number_is_not_valid);
                    return;
                }

                // In phone mode, input must match either the phone or the email pattern to pass.
                if (phoneMode && !PatternMatchUtil.isPhoneNumber(inputAccount) && !PatternMatchUtil.isEmail(inputAccount)) {
                    ToastUtil.showToast(ForgotPsdActivity.this, R.string.email_address_is_not_valid);
                    return;
                }
                // The guard comes after validation, so rejected input never sets the flag.
                if (sending) {
                    return;
                }
                sending = true;
                presenter.requestPasswordReset(ipvForgetPsdAccount.getInputText(), countryCode);
                break;
            case R.id.countrySelectName:
                //select country
                CountryListActivity.startForResult(ForgotPsdActivity.this, 2);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void showResetResult(String result) {
        // Ignores a result that arrives after the screen is destroyed.
        if (isDestroyed()) {
            return;
        }
        // The result must be non-null. The flag is cleared on both branches so a new attempt is
        // possible.
        if (result.equals("SUCCESS")) {
            sending = false;
            // This screen stays open behind the verification screen, so going back returns here
            // with the input kept.
            InputVerifyCodeActivity.startVerifyCode(ForgotPsdActivity.this, ipvForgetPsdAccount.getInputText(), 2, countryCode, "");
        } else {
            sending = false;
            // A failed request stops push and logs out of both the Tuya session and the account
            // before the error toast is shown.
            TuyaHelper.getInstance().stopPush();
            TuyaHelper.getInstance().logout2();
            AccountHelper.getInstance().logout();
            ErrorHandleUtil.toastRequestError(ForgotPsdActivity.this, result);
        }
    }
}
