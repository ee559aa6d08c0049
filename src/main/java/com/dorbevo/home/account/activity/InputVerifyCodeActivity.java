/*
 * Shows a screen where the user types a code sent to an account, then acts on it according to
 * verifyType. Types 1 and 2 check the code through the presenter, and type 3 logs in with it.
 * startVerifyCode or startVerifyCodeWithPassword put the extras that initData reads in onCreate;
 * initData then sets the texts for the type, creates the presenter and starts the countdown. The
 * presenter answers through the IInputVerifyCodeView callbacks, and all of them except
 * showCancelDeleteAccountDialog return early once the activity is destroyed. isCountingDown is
 * shared between the countdown display and the resend tap, so that taps are ignored while a
 * countdown or resend request is active.
 */
package com.dorbevo.home.account.activity;

import android.content.Context;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.InputVerifyCodePresenterImpl;
import com.dorbevo.home.account.view.IInputVerifyCodeView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.network.account.DeleteAccountRepository;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;

public class InputVerifyCodeActivity extends BaseActivity implements IInputVerifyCodeView {
    @BindView(R.id.ipvVerifyCode)
    InputFrameView ipvVerifyCode;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    private InputVerifyCodePresenterImpl presenter;
    /**
     * Read from the launch extra with a default of -1. Only 1, 2 and 3 are handled; with any other
     * value the title, message and resend text stay as the layout set them, and taps on the
     * countdown and on Done send nothing.
     */
    private int verifyType;
    private String account;
    /**
     * Only startVerifyCodeWithPassword puts this extra, so it is null after startVerifyCode. It is
     * passed through to loginByVerifyCode.
     */
    private String password;
    private String countryCode;
    private String nickName;
    /**
     * Set by showCountdown on every tick and cleared when it reaches unsetCode. Also set by a
     * resend tap and cleared by showSendCodeResult when the resend fails.
     */
    private boolean isCountingDown = false;

    /**
     * Done is enabled only for six or more characters: "12345" leaves it disabled and "123456"
     * enables it. The isEmpty check also covers null before length() is called.
     */
    private void updateDoneButton() {
        if(TextUtils.isEmpty(ipvVerifyCode.getInputText()) || ipvVerifyCode.getInputText().length() < 6) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    /**
     * The text watcher reruns updateDoneButton after every edit. The call at the end sets the
     * starting state, because the watcher fires only when the text changes.
     */
    private void setupInputFrame() {
        ipvVerifyCode.setInputTitle(getString(R.string.input_verify_code_enter_code))
                .setInputBtnIsShow(false)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {
                    }

                    @Override
                    public void onInputBtnClick() {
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
                    public void afterTextChanged(Editable editable) {
                        updateDoneButton();
                    }
                });
        updateDoneButton();
    }

    /**
     * Builds the resend sentence with the resend word coloured and clickable. For a verifyType
     * other than 1, 2 or 3 the text stays null and the method returns, leaving tvResendCode
     * untouched. Both spans cover the first occurrence of resendSign in the formatted text, so
     * each format string must contain it.
     */
    private void setupResendText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String resendSign = getString(R.string.input_verify_resend);
        String text = null;
        if(verifyType == 2) {
            text = String.format(getString(R.string.input_verify_resend_reset_code), resendSign);
        } else if(verifyType == 1) {
            text = String.format(getString(R.string.input_verify_resend_verification_code), resendSign);
        } else if(verifyType == 3) {
            text = String.format(getString(R.string.input_verify_resend_verification_code), resendSign);
        }

        if(TextUtils.isEmpty(text)) {
            return;
        }

        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, text.indexOf(resendSign), text.indexOf(resendSign) + resendSign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResendCode.setText(sb);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)), text.indexOf(resendSign), text.indexOf(resendSign) + resendSign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps on the text to the ClickableSpan.
        tvResendCode.setMovementMethod(LinkMovementMethod.getInstance());

        // The text is set again after the colour span and movement method are in place, so the
        // shown text carries both spans.
        tvResendCode.setText(sb);
    }

    /**
     * Launches without a password, and adds a nickname that is later forwarded to
     * SetPasswordActivity.
     */
    public static void startVerifyCode(Context context, String account, int verifyType, String countryCode, String nickName) {
        Intent intent = new Intent(context, InputVerifyCodeActivity.class);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        intent.putExtra("INTENT_KEY_VERIFY_TYPE", verifyType);
        intent.putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
        intent.putExtra("INTENT_KEY_NICK_NAME", nickName);
        context.startActivity(intent);
    }

    /**
     * Launches with a password, which the type 3 login call needs, and puts no nickname.
     */
    public static void startVerifyCodeWithPassword(Context context, String account, String password, int verifyType, String countryCode) {
        Intent intent = new Intent(context, InputVerifyCodeActivity.class);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        intent.putExtra("INTENT_KEY_PSD", password);
        intent.putExtra("INTENT_KEY_VERIFY_TYPE", verifyType);
        intent.putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
        context.startActivity(intent);
    }

    /**
     * With no launch intent this only finishes and returns. In that case the fields and the
     * presenter stay unset.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        password = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        countryCode = getLaunchIntent().getStringExtra("INTENT_KEY_COUNTRY_CODE");
        verifyType = getLaunchIntent().getIntExtra("INTENT_KEY_VERIFY_TYPE", -1);
        nickName = getLaunchIntent().getStringExtra("INTENT_KEY_NICK_NAME");

        if(verifyType == 2) {
            ToastUtil.showToast(this, R.string.input_reset_code_sended);
            tvTitle.setText(R.string.sign_in_forget_pwd);
            tvMsg.setText(R.string.input_verify_reset_code_send);
        } else if(verifyType == 1) {
            ToastUtil.showToast(this, R.string.input_verify_code_sended);
            tvTitle.setText(R.string.input_verify_code_title);
            tvMsg.setText(R.string.input_verify_code_send);
        } else if(verifyType == 3) {
            ToastUtil.showToast(this, getString(R.string.two_auth_sms_have_send));
            tvTitle.setText(R.string.two_auth_tilte);
            tvMsg.setText(R.string.two_auth_sms_code_send);
        }

        // The presenter holds this view and reports back through the callbacks below, so it must
        // exist before startCountdown is called.
        presenter = new InputVerifyCodePresenterImpl(this);
        tvCountdown.setText("");
        tvDestination.setText(account);
        setupInputFrame();

        // The first countdown starts at once. Its ticks reach showCountdown, which sets
        // isCountingDown and so blocks resend taps until the count ends.
        presenter.startCountdown();
    }

    @Override
    public void showVerifyCodeError(String result) {
        if(isDestroyed()) {
            return;
        }

        // The result is compared with the numeric CODE_INCORRECT code in text form. Any other
        // result is ignored here.
        if(result.equals(String.valueOf(StateCode.CODE_INCORRECT.code))) {
            ToastUtil.showToast(this, R.string.two_auth_sms_code_error);
        }
    }

    @Override
    public void showSendCodeResult(String result) {
        if(isDestroyed()) {
            return;
        }

        // On success the countdown restarts and the method returns. Any other result clears
        // isCountingDown so the user can tap resend again, then shows the request error.
        if("SUCCESS".equalsIgnoreCase(result)) {
            presenter.startCountdown();
            ToastUtil.showToast(this, R.string.verification_code_sent);
            return;
        } else {
            isCountingDown = false;
        }
        ErrorHandleUtil.toastRequestError(this, result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_verify_code);
        // Binding must come before initData, because initData writes to the bound views.
        // setupResendText runs after initData because it reads verifyType.
        ButterKnife.bind(this);
        initData();
        setEnabled(false);
        setupResendText();
    }

    @Override
    public void showCountdown(int seconds) {
        if(isDestroyed()) {
            return;
        }

        // unsetCode means the countdown has ended: the view shows the resend prompt in blue and
        // allows resend taps again. Any other value is shown as seconds, for example 42 as "42s".
        if(seconds == InputVerifyCodePresenterImpl.unsetCode) {// unset
            tvCountdown.setText(R.string.input_verify_resend);
            tvCountdown.setTextColor(getResources().getColor(R.color.theme_blue));
            isCountingDown = false;
        } else {
            isCountingDown = true;
            tvCountdown.setTextColor(getResources().getColor(R.color.dorbevo_text_theme));
            tvCountdown.setText(seconds + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no further ticks reach this activity.
        presenter.stopCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivLeft, R.id.btnDone, R.id.tvCountdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvCountdown:
                // The flag is set before the request so repeated taps send only one request. It is
                // cleared by showSendCodeResult on failure or by showCountdown at unsetCode.
                if(!isCountingDown) {
                    isCountingDown = true;
                    // The resend request depends on the type: 2 calls requestVerifyCode, 1 calls
                    // verifyPhoneCode and 3 calls verifyEmailCode. All of them use the account and
                    // country code.
                    if(verifyType == 2) {
                        presenter.requestVerifyCode(account, countryCode);
                    } else if(verifyType == 1) {
                        presenter.verifyPhoneCode(account, countryCode);
                    } else if(verifyType == 3) {
                        presenter.verifyEmailCode(account, countryCode);
                    }
                }
                break;
            case R.id.btnDone:

                // The Done action depends on the type: 1 calls verifyResetCode and 2 calls
                // verifyCode with the typed code. Type 3 logs in with the password, current zone,
                // stored phone code, device model and OS version, and passes null as the last
                // argument.
                if(verifyType == 1) {
                    presenter.verifyResetCode(account, ipvVerifyCode.getInputText());
                } else if(verifyType == 2) {
                    presenter.verifyCode(account, ipvVerifyCode.getInputText());
                } else if(verifyType == 3) {
                    String phoneCode = GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode();
                    DorbevoLog.debugCaller("-->> debug phoneCode " + phoneCode);
                    presenter.loginByVerifyCode(account, password, countryCode, CountryUtil.getCurrentZone(), ipvVerifyCode.getInputText(), phoneCode, CommonUtil.getModel(), CommonUtil.getOsVersion(), null);
                }

                break;
        }
    }

    @Override
    public void showCheckCodeResult(String result) {
        if(isDestroyed()) {
            return;
        }
        hideLoading();
        // On success the launch intent is reused and redirected to SetPasswordActivity. It keeps
        // its original extras, such as the password, and gains the typed code. This screen then
        // finishes, so Back does not return to it.
        if(result.equals("SUCCESS")) {
            getLaunchIntent().setClass(InputVerifyCodeActivity.this, SetPasswordActivity.class);
            String code = ipvVerifyCode.getInputText();
            getLaunchIntent().putExtra("INTENT_KEY_VERIFY_CODE", code);
            getLaunchIntent().putExtra("INTENT_KEY_VERIFY_TYPE", verifyType);
            getLaunchIntent().putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
            getLaunchIntent().putExtra("INTENT_KEY_ACCOUNT", account);
            getLaunchIntent().putExtra("INTENT_KEY_NICK_NAME", nickName);
            startActivity(getLaunchIntent());
            finish();
        } else if(result.equals(String.valueOf(StateCode.CODE_INCORRECT.code)) && verifyType == 2) {
            ToastUtil.showToast(this, R.string.api_state_code_1051);
        } else if(result.equals(String.valueOf(StateCode.CODE_INCORRECT.code)) && verifyType == 1) {
            ToastUtil.showToast(this, getString(R.string.error_verify_code_error));
        }
        else {
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    @Override
    public void showLoginSuccess(String tipStr) {
        if(isDestroyed()) {
            return;
        }

        // This is the successful login path. It loads user prefs, sets up the native connection,
        // then opens home with a refresh.
        loadUserPrefs();
        // The native connection is set up before home opens with the login refresh type, and this
        // screen then finishes.
        DorbevoDeviceHelper.initNativeConnect2();
        HomeActivity.startHomeWithRefresh(this, "TYPE_LOGIN_HOME");
        finish();
    }

    @Override
    public void showCancelDeleteAccountDialog() {

        // A confirm dialog. On OK it cancels the pending account deletion and then repeats the
        // same loginByVerifyCode call that Done makes for type 3. On cancel it does nothing.
        DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.delete_account_cancel_dialog_title, R.string.delete_account_cancel_dialog_msg, R.string.dorbevo_cancel, R.string.confirm, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                showLoadingDialog();
                DeleteAccountRepository.cancelDeleteAccount().subscribe(response -> handleDeleteResponse(response), throwable -> handleDeleteError(throwable));
            }

            @Override
            public void onCancelClick() {
            }

            private void handleDeleteResponse(BaseResponse response) {
                // The login is retried only when the response has the success code and non-null
                // data. The loading dialog is hidden either way.
                if (response != null &&
                        response.getCode() == StateCode.SUCCESS.code &&
                        response.getData() != null) {
                    String phoneCode = GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode();
                    presenter.loginByVerifyCode(account, password, countryCode, CountryUtil.getCurrentZone(), ipvVerifyCode.getInputText(), phoneCode, CommonUtil.getModel(), CommonUtil.getOsVersion(), null);
                }
                hideLoadingDialog();
            }

            private void handleDeleteError(Throwable error) {
                // On failure the loading dialog closes and the throwable's message is shown as a
                // toast.
                hideLoadingDialog();
                String customMessage = error.getMessage();
                ToastUtil.showToast(InputVerifyCodeActivity.this, customMessage);
            }
        });
    }

}
