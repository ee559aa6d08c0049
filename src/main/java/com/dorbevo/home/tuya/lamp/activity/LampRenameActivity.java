/*
 * Lets the user rename one lamp device: start() packs the device id and current name into the
 * launch intent, and onCreate reads them back, fills the name field and wires its listeners. The
 * rename button stays enabled only while the field holds non-blank text. A tap sends the untrimmed
 * text to a presenter built with this activity as its view. onRenameResult then either broadcasts
 * the new name over EventBus and closes the screen, or shows an error toast.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.LampRenameEvent;
import com.dorbevo.home.tuya.lamp.presenter.ILampRenamePresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampRenamePresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampRenameView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

import org.greenrobot.eventbus.EventBus;

public class LampRenameActivity extends BaseActivity implements ILampRenameView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;

    private ILampRenamePresenter presenter;
    private String deviceId;
    private String deviceName;

    /**
     * Enables the button only when the input has a non-whitespace character; for example "  "
     * trims to "" and disables it, while " Desk " enables it.
     */
    private void updateRenameButton() {
        if(TextUtils.isEmpty(ipvDeviceName.getInputText().trim())) {
            btnRename.setEnabled(false);
        } else {
            btnRename.setEnabled(true);
        }
    }

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void start(Activity activity, String deviceId, String deviceName) {
        Intent intent = new Intent(activity, LampRenameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        activity.startActivity(intent);
    }

    private void initData() {
        // Without a launch intent there is nothing to rename, so the screen closes and the id,
        // name and presenter fields stay null.
        if(getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        initView();
        presenter = new LampRenamePresenterImpl(this);
        // The stored name is written into the field only after initView has configured it.
        ipvDeviceName.setEtInputText(deviceName);
    }

    private void initView() {
        tvTitle.setText(R.string.lamp_rename_title);
        ipvDeviceName.setInputTitle(
                getResources().getString(R.string.name))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setEtInputType(InputType.TYPE_CLASS_TEXT)
                .setInputBtnIsShow(true)
                .setInputTitleVisible(View.GONE)
                .setEtInputGravity(Gravity.CENTER)
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                       // Re-evaluates the button after every edit, so clearing or typing updates
                       // its enabled state at once.
                       updateRenameButton();
                    }
                })
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {}

                    @Override
                    public void onEditorAction() {}

                    @Override
                    public void onInputBtnClick() {
                        ipvDeviceName.setEtInputText("");
                    }
                });

        // Sets the initial button state; on the second run, from onCreate, this reflects the name
        // already prefilled by initData.
        updateRenameButton();
    }

    @Override
    public void onRenameResult(String result) {
        // The match ignores case, so "success" or "Success" also count; any other string,
        // including null, goes to the error toaster.
        if("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(this, getResources().getString(R.string.dorbevo_success));
            // Subscribers receive the field text as typed, untrimmed, just before the activity
            // finishes.
            EventBus.getDefault().post(new LampRenameEvent(true, ipvDeviceName.getInputText()));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_rename);
        ButterKnife.bind(this);
        // initData has already called initView once; this second call runs after the name has been
        // filled in.
        initData();
        initView();
    }

    @OnClick({ R.id.ivLeft, R.id.btnRename })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnRename:
                String newName = ipvDeviceName.getInputText();
                // Names longer than 50 characters are rejected locally with a toast; a name of
                // exactly 50 is accepted and sent.
                if(newName.toString().length() > 50) {
                    ToastUtil.showToast(this, getString(R.string.name_too_long));
                    return;
                }
                // The text is read again and sent without trimming, so leading or trailing spaces
                // reach the presenter.
                presenter.renameDevice(deviceId, ipvDeviceName.getInputText());
                break;
        }
    }
}
