/*
 * Preset-name picker that returns the chosen name to its caller instead of renaming anything
 * itself. openRename starts it for a result with the current name and model, and initData seeds
 * newName with that name. A touch-down turns the option's icon blue; a touch-up turns it white,
 * sets newName and finishes. finish is overridden to attach newName under INTENT_KEY_DEVICE_NAME
 * with RESULT_OK, so the back icon returns the unchanged name. Customize opens CustomNameActivity
 * for a result, and onActivityResult takes the nickname it returns and finishes.
 */
package com.dorbevo.home.camera.scan.ipc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorbevo.home.camera.setting.ipc.activity.CustomNameActivity;

public class RenameDeviceActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvFrontDoor)
    TextView tvFrontDoor;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvLivingRoom)
    TextView tvLivingRoom;
    @BindView(R.id.tvGarage)
    TextView tvGarage;
    @BindView(R.id.tvBabyRoom)
    TextView tvBabyRoom;
    @BindView(R.id.tvKitchen)
    TextView tvKitchen;
    @BindView(R.id.tvBackyard)
    TextView tvBackyard;
    @BindView(R.id.tvCustomize)
    TextView tvCustomize;

    /**
     * Model from the launch extras, passed on to CustomNameActivity.
     */
    private String deviceModel;
    /**
     * Result name: starts as the passed name (or null if there was no extra) and is replaced by a
     * preset or custom choice.
     */
    private String newName;

    /**
     * Skips on -1 or a null view. Bounds are set from the minimum size because
     * setCompoundDrawables draws with the drawable's existing bounds; the icon sits above the
     * label.
     */
    private void setViewDrawable(TextView view, int drawableId) {
        if (drawableId == -1 || view == null) {
            return;
        }

        Drawable drawableAdd = ContextCompat.getDrawable(this, drawableId);
        drawableAdd.setBounds(0, 0, drawableAdd.getMinimumWidth(), drawableAdd.getMinimumHeight());
        view.setCompoundDrawables(null, drawableAdd, null, null);
    }

    /**
     * The caller gets the name back in onActivityResult under the given requestCode.
     */
    public static void openRename(Activity activity, String deviceName, String Model, int requestCode) {
        Intent intent = new Intent(activity, RenameDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        intent.putExtra("IPC_MODEL",Model);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnTouch({R.id.tvFrontDoor, R.id.tvOffice, R.id.tvLivingRoom, R.id.tvGarage, R.id.tvBabyRoom, R.id.tvKitchen, R.id.tvBackyard, R.id.tvCustomize})
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的时候更换为蓝色图标
                onTouchDownIcon(v);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUpSelect(v);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Goes through the overridden finish, so leaving by the back icon still reports RESULT_OK with
     * the current newName.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    private void onTouchDownIcon(View v) {
        switch (v.getId()) {
            case R.id.tvFrontDoor:
                setViewDrawable(tvFrontDoor, R.drawable.front_door_blue);
                break;
            case R.id.tvOffice:
                setViewDrawable(tvOffice, R.drawable.offic_blue);
                break;
            case R.id.tvLivingRoom:
                setViewDrawable(tvLivingRoom, R.drawable.living_room_blue);
                break;
            case R.id.tvGarage:
                setViewDrawable(tvGarage, R.drawable.garage_blue);
                break;
            case R.id.tvBabyRoom:
                setViewDrawable(tvBabyRoom, R.drawable.baby_room_blue);
                break;
            case R.id.tvKitchen:
                setViewDrawable(tvKitchen, R.drawable.kitchen_blue);
                break;
            case R.id.tvBackyard:
                setViewDrawable(tvBackyard, R.drawable.backyrad_blue);
                break;
            case R.id.tvCustomize:
                setViewDrawable(tvCustomize, R.drawable.add_cam_blue);
                break;
            default:
                break;
        }
    }

    /**
     * Every path in this class that ends the screen calls this method, so the caller always sees
     * RESULT_OK. For example, opening with "Kitchen" and pressing the back icon returns "Kitchen".
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_DEVICE_NAME", newName);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Presets end the screen at once with the localized label as the result. Customize leaves the
     * screen open until CustomNameActivity replies.
     */
    private void onTouchUpSelect(View v) {
        switch (v.getId()) {
            case R.id.tvFrontDoor:
                setViewDrawable(tvFrontDoor, R.drawable.front_door_white);
                newName = getString(R.string.add_camera_front_door);
                finish();
                break;
            case R.id.tvOffice:
                setViewDrawable(tvOffice, R.drawable.offic_white);
                newName = getString(R.string.add_camera_office);
                finish();
                break;
            case R.id.tvLivingRoom:
                setViewDrawable(tvLivingRoom, R.drawable.living_room_white);
                newName = getString(R.string.add_camera_living_room);
                finish();
                break;
            case R.id.tvGarage:
                setViewDrawable(tvGarage, R.drawable.garage_white);
                newName = getString(R.string.add_camera_garage);
                finish();
                break;
            case R.id.tvBabyRoom:
                setViewDrawable(tvBabyRoom, R.drawable.baby_room_white);
                newName = getString(R.string.add_camera_baby_room);
                finish();
                break;
            case R.id.tvKitchen:
                setViewDrawable(tvKitchen, R.drawable.kitchen_white);
                newName = getString(R.string.add_camera_kitchen);
                finish();
                break;
            case R.id.tvBackyard:
                setViewDrawable(tvBackyard, R.drawable.backyrad_white);
                newName = getString(R.string.add_camera_backyard);
                finish();
                break;
            case R.id.tvCustomize:
                setViewDrawable(tvCustomize, R.drawable.add_cam_white);
                // The 5 passed here is the request code that onActivityResult checks for.
                CustomNameActivity.startForResult(this, 5, 1,
                        getString(R.string.add_camera_name_your_camera),deviceModel,"");
                break;
            default:
                break;
        }
    }

    /**
     * With no launch intent, both fields stay null and finish returns a null name.
     */
    private void initData() {
        if (getLaunchIntent() != null) {
            newName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
            deviceModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less reply keeps the screen open. An empty nickname keeps the
        // earlier newName, but the screen still finishes.
        if (data != null && resultCode == RESULT_OK && requestCode == 5) {
            String name = data.getStringExtra("INTENT_KEY_NICK_NAME");
            if (!TextUtils.isEmpty(name)) {
                newName = name;
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the name-device layout, so the view ids bound here are the same ones
        // DorbevoScanNameActivity uses.
        setContentView(R.layout.activity_name_device);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {
        // Same layout as the naming screen; only the title text differs.
        tvTitle.setText(R.string.add_camera_rename_your_camera);
    }
}
