/*
 * A screen that sets a password, either after sign-up (verifyType 1) or for a reset (verifyType
 * 2). onCreate binds the views, then initData reads the launch extras, creates the presenter,
 * changes the title and button labels for the type, and sets up the two password fields. Done
 * checks the length (6 to 20 characters) and that both fields match. It then calls setPassword for
 * type 1, or setPasswordWithCode for any other type. isLoading blocks repeat submits until a
 * callback clears it. The presenter reports back through showLoginResult, showResetPasswordResult
 * or showRegisterError, which move on to sign-in, home or home creation, or show an error.
 */
package com.dorbevo.home.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.ISetPasswordPresenter;
import com.dorbevo.home.account.presenter.SetPasswordPresenterImpl;
import com.dorbevo.home.account.view.ISetPasswordView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.tuya.device.activity.CreateHomeActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;

public class SetPasswordActivity extends BaseActivity implements ISetPasswordView {
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ipvCreatePsd)
    InputFrameView ipvCreatePsd;
    @BindView(R.id.ipvConfirmPsd)
    InputFrameView ipvConfirmPsd;

    /**
     * Filled from the launch extras; account is trimmed as it is read.
     */
    private String countryCode, verifyCode, nickName, account;
    private ISetPasswordPresenter presenter;
    /**
     * Set just before a request and cleared in each result callback; while it is true, Done does
     * nothing.
     */
    private boolean isLoading;
    // verify type 1: sign-up, 2: password reset
    private int verifyType;
    /**
     * maxNameLength limits the length of the nickname plus the create_home string used to build
     * the new home's title in showLoginResult.
     */
    private final int retryLimit = 3, maxNameLength = 28;

    private void setupInputViews() {
        // Only sign-up gets the set_psd_enter_new_pwd title; any other verifyType, including a
        // missing one (-1), gets account_new_password.
        int titleResId = verifyType == 1 ? com.dorbevo.home.R.string.set_psd_enter_new_pwd : com.dorbevo.home.R.string.account_new_password;
        ipvCreatePsd.setInputTitle(getString(titleResId)).setEtInputToggle(true)
                .setInputBtn(com.dorbevo.home.R.drawable.eye_dorbevo_close_icon_state_list)
                .setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setEtInputMaxLength(20)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                    }

                    @Override
                    public void onEtInputClick() {
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateDoneButton();
                    }
                });

        ipvConfirmPsd.setInputTitle(getString(com.dorbevo.home.R.string.account_confirm_password)).setEtInputToggle(true)
                .setInputBtn(com.dorbevo.home.R.drawable.eye_dorbevo_close_icon_state_list)
                .setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setEtInputMaxLength(20)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {

                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                        // The keyboard action on the confirm field submits by calling
                        // onViewClicked directly, which ignores whether the button is enabled.
                        // With empty fields, the length check then shows psd_length_tip.
                        onViewClicked(btnDone);
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateDoneButton();
                    }
                });

        // Both fields start empty, so this first call disables Done.
        updateDoneButton();
    }

    private void initData() {
        countryCode = getLaunchIntent().getStringExtra("INTENT_KEY_COUNTRY_CODE");
        // A missing type gives -1. That value matches neither label branch below and takes the
        // setPasswordWithCode path on submit.
        verifyType = getLaunchIntent().getIntExtra("INTENT_KEY_VERIFY_TYPE", -1);
        verifyCode = getLaunchIntent().getStringExtra("INTENT_KEY_VERIFY_CODE");
        account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        // Trimming keeps a null account as null rather than failing.
        account = account != null ? account.trim() : account;
        nickName = getLaunchIntent().getStringExtra("INTENT_KEY_NICK_NAME");

        presenter = new SetPasswordPresenterImpl(this);

        if (verifyType == 2) {
            tvTitle.setText(com.dorbevo.home.R.string.reset_psd);
            btnDone.setText(com.dorbevo.home.R.string.dorbevo_save);
        } else if (verifyType == 1) {
            ivTitle.setImageResource(com.dorbevo.home.R.drawable.title_dorbevo);
            ivTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            btnDone.setText(com.dorbevo.home.R.string.set_psd_save_and_sign_in);
        }
        // This must come after verifyType is read, because the first field's title depends on it.
        setupInputViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorbevo.home.R.layout.activity_set_password);
        ButterKnife.bind(this);
        initData();
        setEnabled(false);
    }

    @OnClick({com.dorbevo.home.R.id.ivLeft, com.dorbevo.home.R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dorbevo.home.R.id.ivLeft:
                finish();
                break;
            case com.dorbevo.home.R.id.btnDone:
                // Ignores taps while a request is pending; every result callback resets the flag.
                if (isLoading) {
                    return;
                }

                // For example, "abc12" (5 characters) or a 21-character entry shows the length
                // toast and sends nothing.
                if(ipvCreatePsd.getInputText().length() < 6 || ipvCreatePsd.getInputText().length() > 20) {
                    ToastUtil.showToast(this, com.dorbevo.home.R.string.psd_length_tip);
                    return;
                }

                // The comparison is exact and case-sensitive on the untrimmed text.
                if (!ipvCreatePsd.getInputText().equals(ipvConfirmPsd.getInputText())) {
                    ToastUtil.showToast(this, com.dorbevo.home.R.string.account_change_psd_new_confirm_not_same);
                    return;
                }

                if (verifyType == 1) {
                    isLoading = true;
                    // Sign-up sends the confirm text as typed, while the reset path below trims it
                    // first.
                    presenter.setPassword(account, ipvConfirmPsd.getInputText(), 3, verifyCode, countryCode);
                } else {
                    isLoading = true;
                    presenter.setPasswordWithCode(account, ipvConfirmPsd.getInputText().toString().trim(), verifyCode, "nooieplug");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showResetPasswordResult(String result) {
        if (isDestroyed()) {
            return;
        }

        if ("SUCCESS".equals(result)) {
            AccountHelper.getInstance().clearSession();
            NotificationManager.getInstance().cancelAllNotifications();
            SignActivity.start(this);
            finish();
        } else {
            AccountHelper.getInstance().logout();
            NotificationManager.getInstance().cancelAllNotifications();
            ErrorHandleUtil.toastRequestError(this, result);
        }
        isLoading = false;
    }

    @Override
    public void showLoginResult(String result) {
        if (isDestroyed()) {
            return;
        }

        isLoading = false;

        if (result.equals("SUCCESS")) {
            ToastUtil.showToast(this, com.dorbevo.home.R.string.dorbevo_success);
            if (verifyType == 2) {
                loadUserPrefs();
                DorbevoDeviceHelper.initNativeConnect2();
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                finish();
            } else if (verifyType == 1) {
                // The full nickname is sent to the presenter; the truncation below only shortens
                // the text used for the home title.
                presenter.setNickName(nickName);
                String tempName = getResources().getString(com.dorbevo.home.R.string.create_home);
                // The create_home string is measured before formatting. For example, with a
                // 10-character template and a 25-character nickname, 35 > 28, so the nickname is
                // cut to 18 characters. nickName must not be null here.
                if (nickName.length() + tempName.length() > maxNameLength) {
                    nickName = nickName.substring(0, maxNameLength - tempName.length());
                }
                hideKeyboard();
                loadUserPrefs();
                DorbevoDeviceHelper.initNativeConnect2();
                CreateHomeActivity.launchCreateHome(this, String.format(getResources().getString(com.dorbevo.home.R.string.create_home), nickName));
                finish();
            }
        } else {
            ErrorHandleUtil.toastRequestError(this, result);
            // After a failed sign-up login, the user is logged out and the sign-in screen opens
            // with the account and password already entered.
            if (verifyType == 1) {
                AccountHelper.getInstance().logout();
                SignActivity.startWithAccount(this, account, ipvConfirmPsd.getInputText());
            }
        }
    }

    @Override
    public void showRegisterError(String result) {
        if (isDestroyed()) {
            return;
        }

        // Clears isLoading and the session, then shows the error, without leaving the screen.
        isLoading = false;
        AccountHelper.getInstance().clearSession();
        ErrorHandleUtil.toastRequestError(this, result);
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    public void updateDoneButton() {
        // Only checks that neither field is empty; the length and match rules are checked on
        // submit.
        if (TextUtils.isEmpty(ipvCreatePsd.getInputText()) || TextUtils.isEmpty(ipvConfirmPsd.getInputText())) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    @Override
    public void showLoadingDialog() {
        displayLoadingDialog(false);
    }
}
