/*
 * Lets the user pick or type a name for a doorbell and hands that name back to the caller as an
 * activity result. The caller's current name arrives in the launch intent, seeds the deviceName
 * field and fills the input frame. After that, typing (through the text watcher) and touching one
 * of four preset labels (through onTouch) both overwrite deviceName. The Save button is enabled
 * only while the field holds text. A tap on Save either rejects a name over 50 characters or
 * returns deviceName under the same extra key that launch used.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class RenameBellActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ipvName)
    InputFrameView ipvName;
    @BindView(R.id.tvDoorBell)
    TextView tvDoorBell;
    @BindView(R.id.tvFrontDoor)
    TextView tvFrontDoor;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvBackyard)
    TextView tvBackyard;
    @BindView(R.id.btnSave)
    FButton btnSave;
    /**
     * Holds the currently chosen name, which is what Save returns, so every path that changes the
     * field text also updates it.
     */
    private String deviceName;
    private String ipcModel;

    /**
     * Started for a result, so the caller receives the new name in onActivityResult with the
     * request code given here.
     */
    public static void launch(Activity activity, String deviceName, String ipcModel, int requestCode) {
        Intent intent = new Intent(activity, RenameBellActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        intent.putExtra("IPC_MODEL", ipcModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_name);
        // Binding has to come before initData and initView, because both touch the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if(getLaunchIntent() == null) {
            finish();
        }
        this.deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        this.ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
    }

    private void initView() {
        tvTitle.setText(R.string.add_camera_rename_your_camera);
        // The listeners are attached before the stored name is written into the field, and the
        // Save state is first computed inside setupInputFrame.
        setupInputFrame();
        ipvName.setEtInputText(deviceName);
    }

    private void setupInputFrame() {
        // The builder-style setters return the same InputFrameView, which lets the title, clear
        // button, click listener and text watcher be set in one chain.
        ipvName.setInputTitle(getString(R.string.name)).setInputBtn(R.drawable.close_icon_state_list).setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
            @Override
            public void onEtInputClick() {

            }

            @Override
            public void onEditorAction() {
                hideKeyboard();
            }

            @Override
            public void onInputBtnClick() {
                // The clear button only empties the field and leaves deviceName to the text
                // watcher.
                ipvName.setEtInputText("");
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
                // Keeping deviceName in step with each edit means Save returns exactly the text
                // shown in the field.
                deviceName = s.toString();
                updateSaveButtonState();
            }
        });

        // Sets the initial enabled state before any text has changed.
        updateSaveButtonState();
    }

    public void updateSaveButtonState() {
        // TextUtils.isEmpty treats both null and "" as empty, while a name made only of spaces
        // still counts as text and enables Save.
        if (!TextUtils.isEmpty(ipvName.getInputText())) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    /**
     * A press on a preset shows its blue icon, and the release restores the normal icon and puts
     * that preset's name into the field.
     */
    @OnTouch({R.id.tvDoorBell, R.id.tvFrontDoor, R.id.tvOffice, R.id.tvBackyard})
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            //Button pressed
            case MotionEvent.ACTION_DOWN: {
                previewPresetIcon(v);
                break;
            }

            //button released
            case MotionEvent.ACTION_UP: {
                selectPresetName(v);
                break;
            }
        }
        // Returning true consumes every touch event on these labels, including moves, which the
        // switch ignores.
        return true;
    }

    private void previewPresetIcon(View v) {
        switch (v.getId()) {
            case R.id.tvDoorBell: {
                applyTopDrawable(tvDoorBell, R.drawable.bell_name_doorbell_blue);
                break;
            }
            case R.id.tvFrontDoor: {
                applyTopDrawable(tvFrontDoor, R.drawable.bell_name_front_door_blue);
                break;
            }
            case R.id.tvOffice: {
                applyTopDrawable(tvOffice, R.drawable.bell_name_office_blue);
                break;
            }
            case R.id.tvBackyard: {
                applyTopDrawable(tvBackyard, R.drawable.bell_name_backyard_blue);
                break;
            }
        }
    }

    private void selectPresetName(View v) {
        switch (v.getId()) {
            case R.id.tvDoorBell: {
                applyTopDrawable(tvDoorBell, R.drawable.bell_name_doorbell);
                // The preset label is read from string resources, so the saved name follows the
                // app's current language.
                this.deviceName = getString(R.string.doorbell);
                refreshInputText();
                break;
            }
            case R.id.tvFrontDoor: {
                applyTopDrawable(tvFrontDoor, R.drawable.bell_name_front_door);
                this.deviceName = getString(R.string.add_camera_front_door);
                refreshInputText();
                break;
            }
            case R.id.tvOffice: {
                applyTopDrawable(tvOffice, R.drawable.bell_name_office);
                this.deviceName = getString(R.string.add_camera_office);
                refreshInputText();
                break;
            }
            case R.id.tvBackyard: {
                applyTopDrawable(tvBackyard, R.drawable.bell_name_backyard);
                this.deviceName = getString(R.string.add_camera_backyard);
                refreshInputText();
                break;
            }
        }
    }

    public void refreshInputText() {
        ipvName.setEtInputText(this.deviceName);
    }

    /**
     * Replaces the icon above the label's text and clears the left, right and bottom drawable
     * slots.
     */
    private void applyTopDrawable(TextView textView, int resId) {
        // A resId of -1 or a null view leaves the label unchanged.
        if(resId == -1 || textView == null) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(this, resId);

        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set from the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    @OnClick({R.id.ivLeft, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
            case R.id.btnSave: {
                // The limit counts the chars of the field text: a 50-char name is returned, while
                // a 51-char name shows the too-long toast and keeps the screen open.
                if(ipvName.getInputText().length() > 50) {
                    ToastUtil.showToast(this, getString(R.string.name_too_long));
                } else {
                    Intent intent = new Intent();
                    // Uses the same extra key as launch, so the caller reads its input and this
                    // result the same way.
                    intent.putExtra("INTENT_KEY_DEVICE_NAME", this.deviceName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            }
        }
    }
}
