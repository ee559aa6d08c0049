/*
 * Collects a name for a newly recorded custom response and asks the presenter to save it against
 * the device, recording and list position received from CustomQuickResponseActivity. A text
 * watcher keeps the Done button enabled only while the input holds text. A Done tap checks the
 * length, Base64-encodes the name and calls saveRecordName behind a loading indicator. onNameSaved
 * then opens QuickResponseActivity for the device, while onNameSaveFailed shows a failure toast
 * and leaves the user here to retry.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.CustomRecordNamePresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.ICustomRecordNamePresenter;
import com.dorbevo.home.camera.setting.doorbell.view.ICustomRecordNameView;
import com.dorbevo.home.util.Base64Util;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class CustomRecordNameActivity extends BaseActivity implements ICustomRecordNameView {

    private String deviceId;
    private String recordName;
    private int position;
    private ICustomRecordNamePresenter presenter;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ipvCustomName)
    InputFrameView ipvCustomName;
    @BindView(R.id.btnDone)
    FButton btnDone;

    @OnClick({R.id.btnDone, R.id.ivLeft})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // Empty input does nothing; updateDoneButton also keeps the button disabled in
                // that case.
                if (!TextUtils.isEmpty(ipvCustomName.getInputText())) {
                    // The limit is 12 characters as counted by String.length. For example, "Front
                    // door" (10) passes, while a 13-character name gets only the toast and no
                    // request is sent.
                    if(ipvCustomName.getInputText().length() > 12){
                        ToastUtil.showToast(this, getString(R.string.name_too_long));
                    }else {
                        // Loading is shown only when a save request is actually sent. onNameSaved
                        // or onNameSaveFailed hides it again.
                        if(null != presenter) {
                            showLoading();
                            // The name is sent Base64-encoded, and the log line prints both the
                            // plain and the encoded form.
                            String name = Base64Util.encodeToString(ipvCustomName.getInputText());
                            DorbevoLog.debugCaller("------->>.CustomRecordNameActivity  ipvCustomName.getInputText() " + ipvCustomName.getInputText() + " name  " + name);
                            presenter.saveRecordName(deviceId, recordName, name,position);
                        }
                    }
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_name);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // finish() does not stop onCreate, so initView still runs; presenter is then null and Done
        // sends nothing.
        if(getLaunchIntent() == null) {
            finish();
        }else {
            deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            recordName = getLaunchIntent().getStringExtra("");
            position = getLaunchIntent().getIntExtra("CUSTOM_QUICK_RESPONSE_POSITION", 0);
            presenter = new CustomRecordNamePresenterImpl(this);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.custom_response);
        // This screen shows no device image, so the icon is hidden.
        ivDeviceIcon.setVisibility(View.GONE);
        setupNameInput(getResources().getString(R.string.name));
        btnDone.setVisibility(View.VISIBLE);
    }

    private void setupNameInput(String name) {
        ipvCustomName.setInputTitle(name)
            .setInputBtn(R.drawable.close_icon_state_list)
            .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                @Override
                public void onEditorAction() {
                    hideKeyboard();
                }

                @Override
                public void onInputBtnClick() {
                    // Clearing the text runs afterTextChanged, which disables Done.
                    ipvCustomName.setEtInputText("");
                }

                @Override
                public void onEtInputClick() {}
            })
            .setInputTextChangeListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    updateDoneButton();
                }
            });
        // Runs once so Done starts disabled when the input begins empty, before any typing fires
        // the watcher.
        updateDoneButton();
    }

    public void updateDoneButton() {
        if (!TextUtils.isEmpty(ipvCustomName.getInputText())) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * Carries the three extras that initData reads back; position reaches saveRecordName
     * unchanged.
     */
    public static void launch(Context context, String deviceId, String recordName, int position) {
        Intent intent = new Intent(context, CustomRecordNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("", recordName);
        intent.putExtra("CUSTOM_QUICK_RESPONSE_POSITION", position);
        context.startActivity(intent);
    }

    @Override
    public void onNameSaved() {
        if(isDestroyed()) return ;
        hideLoading();
        // Opens QuickResponseActivity for the same device once the save succeeds.
        QuickResponseActivity.start(this, deviceId);
    }

    @Override
    public void onNameSaveFailed() {
        if(isDestroyed()) return ;
        hideLoading();
        // The input keeps its text, so Done can be tapped again to retry.
        ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
    }
}
