/*
 * A screen for changing a name, used in two modes chosen by nameType. start puts the current name,
 * memberId and nameType into the launch intent, and uses nameType as the request code. onCreate
 * binds the views, reads the extras and creates the presenter, then fills the input with the
 * current name. The Done click passes the new name to the presenter, and the presenter answers
 * through showNameError. A "SUCCESS" answer returns RESULT_OK to the caller and closes the screen;
 * any other answer shows an error toast. The loading dialog opens before each request and closes
 * in that callback.
 */
package com.dorbevo.home.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.ISetNamePresenter;
import com.dorbevo.home.account.presenter.SetNamePresenterImpl;
import com.dorbevo.home.account.view.ISetNameView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;

public class SetNameActivity extends BaseActivity implements ISetNameView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ipvSetName)
    InputFrameView ipvSetName;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * Holds the name given at launch; it fills the input and is the value compared against for
     * type 36.
     */
    private String nickname;
    private ISetNamePresenter presenter;
    private long memberId;
    private int nameType;

    /**
     * The text is filled in before the watcher is attached, so filling it does not call
     * updateDoneButton; the explicit call at the end sets the button's starting state.
     */
    private void setupInputViews() {
        ipvSetName.setEtInputText(nickname);

        ipvSetName.setInputTitle(getResources().getString(R.string.name)).setInputBtn(R.drawable.close_icon_state_list).setEtInputType(EditorInfo.TYPE_CLASS_TEXT)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvSetName.setEtInputText("");
                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        // Pressing the keyboard action only hides the keyboard; saving still needs
                        // a tap on Done.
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
                        // Runs after every edit, so the Done button follows the current text.
                        updateDoneButton();
                    }
                });

        updateDoneButton();
    }

    /**
     * Because nameType is also the request code, the caller's onActivityResult sees it as
     * requestCode, for example 36 for a member rename.
     */
    public static void start(Activity activity, int nameType, String nickname, long memberId) {
        Intent intent = new Intent(activity, SetNameActivity.class);
        intent.putExtra("INTENT_KEY_NAME", nickname);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        intent.putExtra("INTENT_KEY_NAME_TYPE", nameType);
        activity.startActivityForResult(intent, nameType);
    }

    /**
     * With no launch intent the screen finishes. Missing extras fall back to memberId 0 and
     * nameType 36, so a launch without a type takes the member-rename path.
     */
    private void initData() {
        if(getLaunchIntent() == null) {
            finish();
            return;
        }

        nickname = getLaunchIntent().getStringExtra("INTENT_KEY_NAME");
        memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0);
        nameType = getLaunchIntent().getIntExtra("INTENT_KEY_NAME_TYPE", 36);

        // The presenter keeps this activity as its view, and its results come back through
        // showNameError.
        presenter = new SetNamePresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.dorbevo_account));
        setupInputViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorbevo.home.R.layout.activity_set_name);
        // Binding has to come before initView, because setupInputViews uses ipvSetName and
        // btnDone.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick({com.dorbevo.home.R.id.ivLeft, com.dorbevo.home.R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dorbevo.home.R.id.ivLeft:
                finish();
                break;
            case com.dorbevo.home.R.id.btnDone:
                // Input equal to the current name (the member's name for type 36, otherwise the
                // cached user's nickname) closes the screen without a request.
                // Input longer than 50 characters only shows a toast and stays on the screen.
                if (ipvSetName.getInputText().equals(nameType == 36 ? nickname : UserCache.getInstance().getUser().getNickname())) {
                    finish();
                } else if (ipvSetName.getInputText().length() > 50) {
                    ToastUtil.showToast(this, getResources().getString(R.string.name_too_long));
                } else {
                    // name type 36 renames the member given by memberId
                    if (nameType == 36) {
                        showLoadingDialog();
                        presenter.setNameById(memberId, ipvSetName.getInputText());
                    } else {
                        showLoadingDialog();
                        presenter.setName(ipvSetName.getInputText());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showNameError(String result) {
        if (isDestroyed()) {
            return;
        }

        hideLoadingDialog();

        // result must not be null, since equals is called on it.
        if (result.equals("SUCCESS")) {
            // The caller receives only RESULT_OK with an empty intent; it has to reload the name
            // itself.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            if (nameType == 36) {
                ErrorHandleUtil.toastRequestError(this, result);
            } else {
                ErrorHandleUtil.toastRequestError(this, result);
            }
        }
    }

    /**
     * Trimming makes text made only of spaces count as empty: "  " trims to "" and the button
     * stays disabled.
     */
    public void updateDoneButton() {
        if (TextUtils.isEmpty(ipvSetName.getInputText().toString().trim()) || TextUtils.isEmpty(ipvSetName.getInputText().toString().trim())) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }
}
