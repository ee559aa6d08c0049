/*
 * Edits the lamps of an existing group in a three-column grid with select all, cancel and confirm
 * controls. onCreate reads the group and product ids and sets up a ManageLampDeviceAdapter. It
 * also builds a ManageDevicePresenterImpl with this activity as its IManageDeviceView and calls
 * removeDevice with those ids. The view methods mark the devices already in the group, fill the
 * grid and show a notice when the list is empty. Confirm sends the marked ids to updateDeviceList;
 * a SUCCESS result posts GroupManageEvent and closes, while any other result is toasted as an
 * error.
 */
package com.dorbevo.home.tuya.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.GroupManageEvent;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.group.adapter.ManageLampDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.IManageDevicePresenter;
import com.dorbevo.home.tuya.group.presenter.ManageDevicePresenterImpl;
import com.dorbevo.home.tuya.group.view.IManageDeviceView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Picks the lamps of a lamp group in a grid, the members marked. Select all, cancel and confirm sit
 * on the screen; confirm replaces the group's device list with the marked lamps.
 */
public class ManageLampDeviceActivity extends BaseActivity implements IManageDeviceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rcvSelectDevice)
    RecyclerView rcvSelectDevice;
    @BindView(R.id.tvNoDevice)
    TextView tvNoDevice;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private IManageDevicePresenter presenter;
    private ManageLampDeviceAdapter deviceAdapter;
    private long groupId;

    public static void start(Context context, long groupId, String productId) {
        Intent intent = new Intent(context, ManageLampDeviceActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_lamp_device);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.devices);
        // The image button is hidden; the text button in its place serves as select all.
        ivRight.setVisibility(View.GONE);
        tvRight.setText(R.string.select_all);
        tvRight.setVisibility(View.VISIBLE);
        tvCancel.setText(R.string.cancel);
        tvConfirm.setText(R.string.confirm);
        tvNoDevice.setText(R.string.group_no_device);
        // Hidden until showDeviceList gets an empty list.
        tvNoDevice.setVisibility(View.GONE);
        deviceAdapter = new ManageLampDeviceAdapter();
        deviceAdapter.setSelectMode(1);
        // Three cells per row.
        rcvSelectDevice.setLayoutManager(new GridLayoutManager(this, 3));
        rcvSelectDevice.setAdapter(deviceAdapter);
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        presenter = new ManageDevicePresenterImpl(this);
        // Last step of onCreate, once the adapter that the view methods write into is set.
        presenter.removeDevice(groupId, getLaunchIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
            // The back arrow and cancel both just close, discarding any changes.
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvRight:
                // Marks every device through the adapter; nothing is sent until confirm.
                deviceAdapter.selectAll();
                break;
            case R.id.tvConfirm:
                // With nothing marked, it warns and keeps the screen, without calling the
                // presenter.
                if (deviceAdapter.getSelectedIds().isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.selected_device_empty));
                    return;
                }
                showLoadingDialog();
                // Unlike ManageDeviceActivity, this passes the adapter's selected list itself
                // rather than a copy.
                presenter.updateDeviceList(groupId, deviceAdapter.getSelectedIds());
                break;
        }
    }

    @Override
    public void showDeviceList(List deviceList) {
        // Late callbacks after the screen has closed are ignored.
        if (isDestroyed()) {
            return;
        }
        for (Object item : deviceList) {
            GroupDeviceBean groupDevice = (GroupDeviceBean) item;
            // Current members are marked before setData, so the grid opens with them selected.
            if (groupDevice.isChecked()) {
                deviceAdapter.selectDevice(groupDevice.getDeviceBean().getDevId());
            }
        }
        deviceAdapter.setData(DeviceHelper.convertDeviceList(deviceList));
        // The notice follows the raw list's size: zero items show it, one or more hide it.
        tvNoDevice.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorCode) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }

    @Override
    public void showResult(String result) {
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Case-insensitive; any other text counts as an error code, and the screen stays open.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            EventBus.getDefault().post(new GroupManageEvent(true));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }
}
