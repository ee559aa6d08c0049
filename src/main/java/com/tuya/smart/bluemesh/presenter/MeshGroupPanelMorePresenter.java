/*
 * Backs the "more" panel for a Bluetooth mesh group: editing, renaming and dismissing the group,
 * with results passed to the inherited handler. The constructor reads the mesh id from the device
 * bean of mDevId before calling initGroup. initGroup uses that id to choose a SIG mesh or classic
 * Bluetooth mesh group handle for mGroupId. The constructor registers on the SDK event bus and
 * onDestroy unregisters, and a page-close event in between finishes the view. Renaming and
 * dismissing both go through mGroup, which is set only when the group bean is found.
 */
package com.tuya.smart.bluemesh.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.group_ui_api.TuyaGroupManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.bluemesh.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.action.DeviceServiceManager;
import com.tuya.smart.panel.base.presenter.GroupPanelMorePresenter;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.global.model.ISuccessCallback;
import com.tuyasmart.stencil.utils.MessageUtil;

public class MeshGroupPanelMorePresenter extends GroupPanelMorePresenter implements PageCloseEvent {

    /**
     * Group handle set by initGroup; it stays null when the group bean lookup fails.
     */
    private ITuyaBlueMeshGroup mGroup;
    /**
     * Handler message code that makes handleMessage show the unbind tip dialog.
     */
    private static final int WHAT_BLE_REMOVE_SUCCESS = 1007;
    private String mMeshId;
    private String mVendorId;
    private String mProductId;
    private GroupBean groupBean;

    /**
     * If a SIG mesh bean exists for mMeshId, the SIG mesh group type is used; otherwise the
     * classic Bluetooth mesh group is used. With no group bean, only a toast is shown and mGroup
     * is left unset.
     */
    private void initGroup() {
        groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
        if (groupBean != null) {
            if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(mMeshId) != null){
                mGroup = TuyaHomeSdk.newSigMeshGroupInstance(mGroupId);
            } else {
                mGroup = TuyaHomeSdk.newBlueMeshGroupInstance(mGroupId);
            }
        } else {
            ToastUtil.shortToast(mContext, "group init fail");
        }
    }

    public MeshGroupPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
        // These values must be read before initGroup, which depends on mMeshId. If the device bean
        // is missing, mMeshId stays null and initGroup does its lookup with that null id.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean != null) {
            mMeshId = deviceBean.getMeshId();
            mVendorId = deviceBean.getCategory();
            mProductId = deviceBean.getProductId();
        }
        initGroup();
        // This registration pairs with the unregister call in onDestroy.
        TuyaSdk.getEventBus().register(this);
    }

    protected void editGroup() {
        L.e(TAG, "gotoEditGroup");
        if (mContext instanceof Activity) {
            TuyaGroupManager.getInstance().editGroup((Activity) mContext, mGroupId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The remove-success code shows a tip dialog whose confirm button sends empty message
        // 1013. This message, like every other, is still passed on to the parent handler
        // afterwards.
        if (msg.what == WHAT_BLE_REMOVE_SUCCESS) {
            FamilyDialogUtils.simpleTipDialog((Activity) mContext, mContext.getString(R.string.device_has_unbinded), new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    mHandler.sendEmptyMessage(1013);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * The callback argument is not used. Validation matches the device panel: the length limit is
     * checked first, then emptiness, and returning false keeps the dialog open.
     */
    protected void showRenameDialog(ISuccessCallback callback) {
        FamilyDialogUtils.simpleInputDialog((Activity) mContext, mContext.getString(R.string.rename), "", mPanelName, mContext.getString(R.string.cancel),
                mContext.getString(R.string.save), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(String title) {
                        int nameLimit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                        int hint = com.tuyasmart.stencil.R.string.ty_modify_device_name_length_limit;
                        if (title.length() > nameLimit) {
                            mHandler.sendMessage(MessageUtil.getMessage(1011, hint));
                            return false;
                        }
                        if (title.length() == 0) {
                            mHandler.sendMessage(MessageUtil.getMessage(1011, R.string.device_name_is_null));
                            return false;
                        }
                        renameTitle(title);
                        return true;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void renameTitle(final String name) {
        // On error it logs and toasts the SDK message. On success it fires the group-name-edit
        // event, tells DeviceServiceManager, shows a toast and sends message 1012 with the name in
        // a Result.
        mGroup.renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(PanelMorePresenter.TAG, "renameGroup onError " + code + "  " + error);
                ToastUtil.shortToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                L.e(PanelMorePresenter.TAG, "renameGroup success");
                EventSender.groupNameEdit();
                DeviceServiceManager.onGroupNameChanged(mGroupId, name);
                ToastUtil.shortToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.success));
                Result result = new Result();
                result.obj = name;
                mHandler.sendMessage(MessageUtil.getMessage(1012, result));
            }
        });
    }

    @Override
    public void onEvent(PageCloseEventModel event) {
        mView.finishActivity();
    }

    protected void showUnBindDialog() {
        // Confirming dismisses the group through mGroup. A failure shows a toast with the code and
        // message. Success tells DeviceServiceManager the group is dissolved and sends empty
        // message 1013 to the handler.
        FamilyDialogUtils.showDefaultConfirmAndCancelDialog((Activity) mContext, R.string.ty_simple_confirm_title, R.string.group_dismiss_dialog_title, new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                mGroup.dismissGroup(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.e(PanelMorePresenter.TAG, "dismissGroup fail " + code + "  " + error);
                        ToastUtil.shortToast(mContext, "dismissGroup fail " + code + "  " + error);

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.group_dismiss_success));
                        DeviceServiceManager.onGroupDissolved(mGroupId);
                        mHandler.sendEmptyMessage(1013);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

}
