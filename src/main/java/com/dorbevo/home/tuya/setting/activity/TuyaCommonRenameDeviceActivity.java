/*
 * Lets the user rename a Tuya device. start passes the device id, its current name and an add
 * type. initView picks the icon from the add type and wires the name input so the Save button is
 * enabled only while the trimmed input is non-empty; initData fills the input with the current
 * name and creates the presenter. Save sends the name to the presenter unless it is longer than 50
 * characters, and showRenameResult closes the screen on success or toasts the error.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.Activity;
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

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.plug.presenter.IRenameDevicePresenter;
import com.dorbevo.home.tuya.plug.presenter.RenameDevicePresenterImpl;
import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;

public class TuyaCommonRenameDeviceActivity extends BaseActivity implements IRenameDeviceView  {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created in initData; stays null if the launch intent is missing.
     */
    private IRenameDevicePresenter presenter;
    private String deviceId;
    /**
     * Chooses the device icon in initView, so it has to be read before initView runs.
     */
    private String addType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_rename_device);
        ButterKnife.bind(this);
        // Read here, before initView, because the icon choice depends on it.
        addType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        // initView wires the input and sets the first Save state before initData puts the name in.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tvRight, R.id.ivLeft})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            // The length is checked on the untrimmed text: 50 characters pass, while 51 show the
            // too-long toast and nothing is sent.
            if (ipvDeviceName.getInputText().toString().length() > 50) {
                ToastUtil.showToast(TuyaCommonRenameDeviceActivity.this, getString(R.string.name_too_long));
            } else {
                // The name is sent as typed, not trimmed; the presenter answers through
                // showRenameResult.
                presenter.renameDevice(deviceId, ipvDeviceName.getInputText());
            }
        }
    }

    /**
     * Enables Save and colors it theme blue only when the input has non-whitespace text; for
     * example "   " trims to empty and disables it.
     */
    private void updateSaveButton(){
        String inputName = ipvDeviceName.getInputText().trim();
        if (!TextUtils.isEmpty(inputName)){
            tvRight.setEnabled(true);
            tvRight.setTextColor(getResources().getColor(R.color.theme_blue));
        }else {
            tvRight.setEnabled(false);
            tvRight.setTextColor(getResources().getColor(R.color.title_right_text));
        }
    }

    /**
     * The three extras are read back under the same keys in onCreate and initData; an add type
     * that matches none of the known ones falls back to the plug icon.
     */
    public static void start(Activity activity, String deviceId, String deviceName, String addType){
        Intent intent = new Intent(activity, TuyaCommonRenameDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        activity.startActivity(intent);
    }

    private void initData(){
        // Without an intent nothing is loaded and the screen closes.
        if (getLaunchIntent() == null){
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        String deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        presenter = new RenameDevicePresenterImpl(this);
        ipvDeviceName.setEtInputText(deviceName);
        // Puts the cursor after the passed name, for example at position 7 for "Bedroom"; a null
        // or empty name puts it at 0.
        ipvDeviceName.setEtSelection(TextUtils.isEmpty(deviceName) ? 0 : deviceName.length());
    }

    private void initView(){
        tvTitle.setText(R.string.name_your_device);
        tvRight.setText(R.string.save);
        // The literal is the receiver of equals, so a null add type falls through to the plug icon
        // without throwing.
        if ("add_air_purifier".equals(addType)) {
            ivDeviceIcon.setImageResource(R.drawable.ic_airpurifier);
        } else if ("add_pet_feeder".equals(addType)) {
            ivDeviceIcon.setImageResource(R.drawable.pet_feeder_rename_icon);
        } else if ("add_lamp".equals(addType)) {
            ivDeviceIcon.setImageResource(R.drawable.light_bulb_icon_name);
        } else {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
        }
        ipvDeviceName.setInputTitle(getResources().getString(R.string.name))
                .setEtInputType(1)
                .setInputBtnType(1)
                .setInputBtn(R.drawable.close_icon_black)
                .setInputBtnIsShow(true)
                .setTitleBold(false)
                .setInputBtnBold(false)
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Shows the clear button again once text exists; updateSaveButton runs on
                        // every change, including a change to empty.
                        if (!ipvDeviceName.getInputText().isEmpty()){
                            ipvDeviceName.setInputBtnIsShow(true);
                        }
                        updateSaveButton();
                    }
                })
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        // The clear button empties the field and hides itself until text exists
                        // again.
                        ipvDeviceName.setEtInputText("");
                        ipvDeviceName.setInputBtnIsShow(false);
                    }

                    @Override
                    public void onEditorAction() {

                    }

                    @Override
                    public void onEtInputClick() {

                    }
                });
        // Sets the first Save state; this runs before initData fills in the passed name.
        updateSaveButton();
    }

    @Override
    public void showRenameResult(String result) {
        // Any result other than a case-insensitive "SUCCESS" is passed to the Tuya error toast,
        // and the screen stays open.
        if ("SUCCESS".equalsIgnoreCase(result)){
            ToastUtil.showToast(TuyaCommonRenameDeviceActivity.this, getResources().getString(R.string.dorbevo_success));
            finish();
        }else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }
}
