/*
 * Shows the control center screen and routes its four buttons: back closes the screen, the home
 * and add-device buttons open other screens, and create-group first asks the presenter for the
 * current home's details. The presenter answers through the IControlCenterView callbacks. showHome
 * opens group creation when the home has at least one device and otherwise shows a one-button
 * dialog, while showError shows a network error toast. The dialog is held in a field so only one
 * is open at a time, and it is dismissed when the activity is destroyed.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.device.presenter.ControlCenterPresenterImpl;
import com.dorbevo.home.tuya.device.presenter.IControlCenterPresenter;
import com.dorbevo.home.tuya.device.view.IControlCenterView;
import com.dorbevo.home.tuya.family.activity.HomeManagerActivity;
import com.dorbevo.home.tuya.group.activity.CreateGroupActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class ControlCenterActivity extends BaseActivity implements IControlCenterView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private IControlCenterPresenter presenter;
    private AlertDialog createGroupDialog;

    /**
     * Static entry point; the log records which home id was current at the moment the screen was
     * requested.
     */
    public static void launchControlCenter(Context context) {
        Intent intent = new Intent(context, ControlCenterActivity.class);
        context.startActivity(intent);
        DorbevoLog.debugCaller("--->>> toControlCenterActivity " + FamilyManager.getInstance().getCurrentHomeId());
    }

    @Override
    public void showError(String code) {
        // Presenter callbacks can arrive after the activity is destroyed, so returning early keeps
        // a toast from being shown for a screen that is gone; the error code itself is ignored and
        // every code gets the same toast.
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.showNetworkErrorToast(this);
    }

    @Override
    public void showHome(HomeBean homeBean) {
        if (isDestroyed()) {
            return;
        }
        // Group creation needs devices: a null home, a null device list or an empty list all fall
        // through to the explanatory dialog, while a home with 2 devices opens
        // CreateGroupActivity.
        if (homeBean != null && homeBean.getDeviceList() != null && homeBean.getDeviceList().size() > 0) {
            CreateGroupActivity.launchCreateGroup(this);
        } else {
            showCreateGroupDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_center);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        dismissCreateGroupDialog();
    }

    @OnClick({R.id.btnControlCreateGroup, R.id.ivLeft, R.id.btnControlManagerHome, R.id.btnControlAddDevice})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnControlCreateGroup:
                // Create-group does not navigate directly; it waits for the presenter's result to
                // choose between the group screen and the dialog.
                queryCurrentHome();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnControlManagerHome:
                HomeManagerActivity.launchHomeManager(this, 37, 0L);
                break;
            case R.id.btnControlAddDevice:
                TuYaDeviceAddSelectActivity.launch(this);
                break;
        }
    }

    private void initView() {
        tvTitle.setText(R.string.control_center);
    }

    private void initData() {
        presenter = new ControlCenterPresenterImpl(this);
    }

    private void queryCurrentHome() {
        // The presenter is null only if initData has not run yet.
        if (presenter != null) {
            presenter.loadHomeDetail(FamilyManager.getInstance().getCurrentHomeId());
        }
    }

    private void dismissCreateGroupDialog() {
        if (createGroupDialog != null) {
            createGroupDialog.dismiss();
            createGroupDialog = null;
        }
    }

    private void showCreateGroupDialog() {
        // Any open dialog is closed first, so repeated taps replace the dialog instead of stacking
        // new ones.
        dismissCreateGroupDialog();
        createGroupDialog = DialogNewStyleUtil.showSingleButtonDialogStrings(this, getString(R.string.create_group), getString(R.string.create_group_middle_tip), getResources().getString(R.string.confirm), new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                // The dialog is informational only; confirming just closes it.
            }
        });
    }
}
