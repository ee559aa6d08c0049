/*
 * Settings screen for one device group: it shows the group's name and device count, opens the
 * rename and manage-device screens, and removes the group after the user confirms. The group id
 * and type arrive as launch extras set by start. initData reads them, registers the activity with
 * the group monitor and asks the presenter for the current home's detail. When showHome answers,
 * the group is re-read from the SDK's cached data into the two text views. A monitor removal
 * notice for this group, or a "SUCCESS" string in showSaveError, sends the user home with a
 * refresh and closes this screen.
 */
package com.dorbevo.home.tuya.group.activity;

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
import com.dorbevo.home.bean.eventBus.GroupManageEvent;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.group.presenter.GroupSettingPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupSettingPresenter;
import com.dorbevo.home.tuya.group.view.IGroupSettingView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSettingActivity extends BaseActivity
        implements IGroupSettingView, TuyaGroupMonitorHelper.ITuyaGroupListener {
    /**
     * Stays null until initData gets past the launch-intent check, which is why the monitor and
     * EventBus callbacks test it before use.
     */
    private IGroupSettingPresenter presenter;
    /**
     * Is 0 when the extra is missing; every SDK lookup and the onGroupRemoved filter use this
     * value.
     */
    private long groupId;
    /**
     * "GROUP_TYPE_PLUG" and "GROUP_TYPE_LAMP" each pick a manage screen in openManageDevice; any
     * other value makes that row do nothing.
     */
    private String groupType;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupDeviceNum)
    TextView tvGroupDeviceNum;
    /**
     * Kept so that a repeated tap replaces the dialog and onDestroy can dismiss it; it is null
     * while no dialog is showing.
     */
    private AlertDialog removeDialog;

    /**
     * The two extra keys must match the ones initData reads back.
     */
    public static void start(Context context, long groupId, String groupType) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_GROUP_TYPE", groupType);
        context.startActivity(intent);
    }

    private void initData() {
        // Without a launch intent there is no group to show, so the screen closes before the
        // presenter or the monitor listener is set up.
        if(getLaunchIntent() == null) {
            finish();
            return;
        }
        presenter = new GroupSettingPresenterImpl(this);
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        groupType = getLaunchIntent().getStringExtra("INTENT_KEY_GROUP_TYPE");
        // Uses the D slot of the shared monitor; onDestroy clears the same slot.
        TuyaGroupMonitorHelper.getInstance().setListenerD(this);
        // The group views are filled later, when the presenter answers through showHome.
        presenter.loadHomeDetail(FamilyManager.getInstance().getCurrentHomeId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // initView runs first, so the title is set even when initData closes the screen.
        initData();
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_settings);
    }

    private void openManageDevice() {
        // Reads the group from the SDK's local data, so a group the SDK no longer knows makes the
        // tap do nothing.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if(groupBean != null) {
            if(groupType.equals("GROUP_TYPE_PLUG")) {
                ManageDeviceActivity.start(this, groupId, groupBean.getProductId());
            } else if(groupType.equals("GROUP_TYPE_LAMP")) {
                ManageLampDeviceActivity.start(this, groupId, groupBean.getProductId());
            }
        }
    }

    private void openRenameGroup() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if(groupBean != null) {
            // The current name is passed along so the rename screen can start from it.
            NameGroupActivity.start(this, groupId, 1, groupBean.getName());
        }
    }

    private void dismissRemoveDialog() {
        if(null != removeDialog) {
            removeDialog.dismiss();
            removeDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive the activity's window.
        dismissRemoveDialog();
        EventBus.getDefault().unregister(this);
        // Clears the D slot taken in initData, so the monitor stops calling this activity.
        TuyaGroupMonitorHelper.getInstance().clearListenerD();
    }

    @OnClick({R.id.ivLeft, R.id.containerGroupName, R.id.containerGroupManageDevice, R.id.btnGroupRemove})
    public void onViewClick(View view) {
        switch(view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerGroupName:
                openRenameGroup();
                break;
            case R.id.containerGroupManageDevice:
                openManageDevice();
                break;
            case R.id.btnGroupRemove:
                showRemoveDialog();
                break;
        }
    }

    private void refreshGroupView() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        updateGroupViews(groupBean);
    }

    private void updateGroupViews(GroupBean group) {
        if(null == group) {
            return;
        }
        tvGroupName.setText(group.getName());
        // A missing device list shows "0"; otherwise the list size is shown, so three devices show
        // "3".
        tvGroupDeviceNum.setText(null == group.getDeviceBeans() ? "0" : ("" + group.getDeviceBeans().size()));
    }

    private void showRemoveDialog() {
        // Dismissing any earlier dialog first means repeated taps never stack two remove dialogs.
        dismissRemoveDialog();
        // The message embeds the name currently on screen, not a fresh read from the SDK.
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.dismiss_group,
                String.format(getResources().getString(R.string.group_remove_tip), tvGroupName.getText().toString()),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Only the confirm button starts removal; the cancel button just closes
                        // the dialog.
                        presenter.removeGroup(groupId);
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    @Override
    public void showGroup(GroupBean group) {
        // Presenter callbacks can arrive after the activity is gone, so each view callback returns
        // early in that case.
        if(isDestroyed()) {
            return;
        }
        if (null != group) {
            tvGroupName.setText(group.getName());
        }
    }

    @Override
    public void showHome(HomeBean home) {
        if(isDestroyed()) {
            return;
        }
        // The home payload itself is unused; the group is re-read from the SDK cache instead.
        refreshGroupView();
    }

    @Override
    public void showSaveSuccess(String action) {
        if(isDestroyed()) {
            return;
        }
        refreshGroupView();
    }

    @Override
    public void showSaveError(String error) {
        if(isDestroyed()) {
            return;
        }
        // A "SUCCESS" string is treated as completion: home is reopened with the add-group refresh
        // type and this screen closes. Any other string is shown as an SDK error toast.
        if("SUCCESS".equalsIgnoreCase(error)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_GROUP");
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, error);
        }
    }

    /**
     * Changes to data points do not affect the name or device count shown here.
     */
    @Override
    public void onDpUpdate(long groupId, String dpType) {}

    @Override
    public void onDpCodeUpdate(long groupId, Map dpCodes) {}

    /**
     * Only a removal notification for the group shown here closes this screen.
     */
    @Override
    public void onGroupRemoved(long groupId) {
        DorbevoLog.debugCaller("-->> debug onGroupRemoved groupId " + groupId);
        if(isDestroyed() || groupId != this.groupId) {
            return;
        }
        // Home is reopened with the remove-group refresh type before this screen closes.
        HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_GROUP");
        finish();
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if(isDestroyed()) {
            return;
        }
        if(null != presenter) {
            // The id of the group that sent the notice is forwarded as it is, and it may differ
            // from this screen's group.
            presenter.onGroupInfoUpdate(groupId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupManageEvent(GroupManageEvent event) {
        if(null == presenter) {
            return;
        }
        // Any group-management event repeats the home-detail load that initData starts.
        presenter.loadHomeDetail(FamilyManager.getInstance().getCurrentHomeId());
    }
}
