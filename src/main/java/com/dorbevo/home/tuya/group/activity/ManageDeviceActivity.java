/*
 * Edits the members of an existing group whose devices share one product, shown as a single-column
 * selectable list. onCreate reads the group and product ids from the launch intent. It hands them
 * to a ManageDevicePresenterImpl built with this activity as its IManageDeviceView, whose methods
 * below receive the device list, errors and the update result. Saving sends the ticked ids to
 * updateDeviceList under a loading dialog. A SUCCESS result posts GroupManageEvent and closes the
 * screen.
 */
package com.dorbevo.home.tuya.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.GroupManageEvent;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.IManageDevicePresenter;
import com.dorbevo.home.tuya.group.presenter.ManageDevicePresenterImpl;
import com.dorbevo.home.tuya.group.view.IManageDeviceView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the devices of a plug group: the home's devices of the group's product, the members ticked.
 * The save button replaces the group's device list with the ticked ones.
 */
public class ManageDeviceActivity extends BaseActivity implements IManageDeviceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvCreateGroupTip)
    TextView tvCreateGroupTip;
    @BindView(R.id.rcvCreateGroupDevice)
    RecyclerView rcvCreateGroupDevice;

    private IManageDevicePresenter presenter;
    private SelectedDeviceAdapter deviceAdapter;
    /**
     * Read from the launch intent; 0 when the extra is missing.
     */
    private long groupId;

    /**
     * Started without a result; completion is announced only through GroupManageEvent.
     */
    public static void start(Context context, long groupId, String productId) {
        Intent intent = new Intent(context, ManageDeviceActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_device);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.devices);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        ivRight.setVisibility(View.VISIBLE);
        tvCreateGroupTip.setText(R.string.create_group_middle_tip);
        deviceAdapter = new SelectedDeviceAdapter();
        rcvCreateGroupDevice.setLayoutManager(new LinearLayoutManager(this));
        rcvCreateGroupDevice.setAdapter(deviceAdapter);
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        presenter = new ManageDevicePresenterImpl(this);
        // Called last, once the adapter and presenter exist, since the view methods below write
        // into the adapter.
        presenter.removeDevice(groupId, getLaunchIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"));
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.ivRight) {
            // An empty selection only warns; the group is left unchanged.
            if (deviceAdapter.getSelectedIds().isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.selected_device_empty));
                return;
            }
            showLoadingDialog();
            // A copy of the selected ids is sent, not the adapter's own list.
            presenter.updateDeviceList(groupId, new ArrayList<>(deviceAdapter.getSelectedIds()));
        }
    }

    @Override
    public void showDeviceList(List deviceList) {
        // Callbacks may arrive after the screen closes; a destroyed activity ignores them.
        if (isDestroyed()) {
            return;
        }
        // Raw list: each item must be a GroupDeviceBean. Devices already in the group (isChecked)
        // are added to the selection before setData, so they start ticked.
        for (Object item : deviceList) {
            GroupDeviceBean groupDevice = (GroupDeviceBean) item;
            if (groupDevice.isChecked()) {
                deviceAdapter.addSelectedId(groupDevice.getDeviceBean().getDevId());
            }
        }
        // The same items, converted by DeviceHelper, become the rows.
        deviceAdapter.setData(DeviceHelper.convertDeviceList(deviceList));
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
        // Case-insensitive, so "success" also counts; any other string is toasted as an error code
        // and the screen stays open.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Tells listening screens the group changed before this one closes.
            EventBus.getDefault().post(new GroupManageEvent(true));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }
}
