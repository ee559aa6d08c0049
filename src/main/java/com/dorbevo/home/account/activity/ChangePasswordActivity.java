/*
 * Screen for changing the account password through three masked inputs: the old password, the new
 * one, and the new one repeated. Every text change recomputes whether the confirm button is
 * enabled. A confirm tap is checked locally first and only then handed to the presenter. The
 * presenter reports back through showChangePasswordResult, which either ends the session and
 * returns to sign-in or shows the error. The isSubmitting flag is shared by the click handler and
 * that callback so that only one request is in flight at a time.
 */
package com.dorbevo.home.account.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dorbevo.home.account.presenter.ChangedPasswordPresenterImpl;
import com.dorbevo.home.account.presenter.IChangedPasswordPresenter;
import com.dorbevo.home.account.view.IChangePasswordView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.InputFrameView;

public class ChangePasswordActivity extends BaseActivity implements IChangePasswordView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.ipvOldPsd)
    InputFrameView ipvOldPsd;

    @BindView(R.id.ipvNewPsd)
    InputFrameView ipvNewPsd;

    @BindView(R.id.ipvConfirmPsd)
    InputFrameView ipvConfirmPsd;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Set to true just before the presenter request is sent and cleared in
     * showChangePasswordResult. While it is true, further confirm taps are ignored.
     */
    private boolean isSubmitting;

    /**
     * Created in initData, after the views are bound. It reports its outcome through
     * showChangePasswordResult.
     */
    private IChangedPasswordPresenter presenter;

    /**
     * Configures all three inputs the same way, as masked password text with a visibility toggle,
     * and attaches a watcher so that any edit re-runs updateConfirmButton. Only the confirm
     * field's editor action also submits the form.
     */
    private void initPasswordInputs() {
        ipvOldPsd.setInputTitle(getString(R.string.account_old_password)).setEtInputToggle(true)
                .setInputBtn(R.drawable.eye_dorbevo_close_icon_state_list).setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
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
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        updateConfirmButton();
                    }
                });
        ipvNewPsd.setInputTitle(getString(R.string.account_new_password)).setEtInputToggle(true)
                .setInputBtn(R.drawable.eye_dorbevo_close_icon_state_list).setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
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
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        updateConfirmButton();
                    }
                });
        ipvConfirmPsd.setInputTitle(getString(R.string.account_confirm_password)).setEtInputToggle(true)
                .setInputBtn(R.drawable.eye_dorbevo_close_icon_state_list).setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        // Hides the keyboard, then routes through onViewClicked with the confirm
                        // button, so the editor action gets the same validation and isSubmitting
                        // guard as a tap.
                        hideKeyboard();
                        onViewClicked(btnConfirm);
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
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        updateConfirmButton();
                    }
                });
        // Sets the initial button state. The watchers only fire on later edits, so without this
        // call the button would keep whatever state the layout gives it.
        updateConfirmButton();
    }

    /**
     * Opens the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initView, because initView and initPasswordInputs use the bound
        // fields. Calling them first would hit null views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(R.string.account_change_password);
        initPasswordInputs();
    }

    /**
     * Enables the button only when all three inputs are non-empty. For example, old "abc", new ""
     * and confirm "x" leave it disabled. Length and match rules are not checked here; they are
     * checked in onViewClicked.
     */
    public void updateConfirmButton() {
        if (TextUtils.isEmpty(ipvOldPsd.getInputText())
                || TextUtils.isEmpty(ipvNewPsd.getInputText())
                || TextUtils.isEmpty(ipvConfirmPsd.getInputText())) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }

    private void initData() {
        presenter = new ChangedPasswordPresenterImpl(this);
    }

    @Override
    public void showChangePasswordResult(String result) {
        // The presenter can answer after the screen has been destroyed. In that case the method
        // returns before touching any views or the loading dialog.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // The result must be non-null, since equals is called on it. Any string other than exactly
        // "SUCCESS" is handed to ErrorHandleUtil as an error.
        if (result.equals("SUCCESS")) {
            ToastUtil.showToast(this, R.string.account_change_psd_success);
            // On success the local session is torn down in order: logout, clear the current home,
            // cancel all notifications. Then the sign-in screen is opened with two empty strings
            // and this screen finishes.
            AccountHelper.getInstance().logout();
            FamilyManager.getInstance().clearCurrentHome();
            NotificationManager.getInstance().cancelAllNotifications();
            SignActivity.startWithAccount(this, "", "");
            isSubmitting = false;
            finish();
        } else {
            isSubmitting = false;
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    @OnClick({R.id.ivLeft, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnConfirm:
                // Drops the tap while an earlier request is still pending.
                if (isSubmitting) {
                    return;
                }
                GlobalPrefs mPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                // The old password is compared with the one held in GlobalPrefs before any
                // request, so a mismatch is reported locally and nothing is sent.
                if (!ipvOldPsd.getInputText().equals(mPrefs.getPassword())) {
                    ToastUtil.showToast(this, R.string.old_psd_wrong);
                } else if (ipvNewPsd.getInputText().length() < 6 || ipvNewPsd.getInputText().length() > 20) {
                    ToastUtil.showToast(this, R.string.psd_length_tip);
                } else if (!ipvNewPsd.getInputText().equals(ipvConfirmPsd.getInputText())) {
                    ToastUtil.showToast(this, R.string.new_psd_not_match);
                } else {
                    // The loading dialog and the flag are set before the request is sent.
                    // showChangePasswordResult undoes both on either outcome, unless the screen is
                    // already destroyed.
                    showLoading();
                    isSubmitting = true;
                    presenter.changePassword(ipvOldPsd.getInputText(), ipvNewPsd.getInputText());
                }
                break;
        }
    }
}
