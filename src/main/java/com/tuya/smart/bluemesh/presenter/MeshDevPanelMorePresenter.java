/*
 * Backs the "more" panel for a single Bluetooth mesh device: renaming, unbinding, removing a
 * shared device, creating a group and checking for firmware updates, with results sent back to the
 * view through the inherited handler. updateDataTool must run before unbinding or renaming. It
 * caches the device bean and mesh id, and builds a SIG mesh or classic Bluetooth mesh handle based
 * on that bean. It also registers a listener that reloads the menu when this device's info
 * changes. Confirm dialogs lead into unBindDevice and renameTitle, whose SDK callbacks show toasts
 * and send handler messages. onDestroy releases the mesh handle and leaves the SDK event bus.
 */
package com.tuya.smart.bluemesh.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.group_ui_api.TuyaGroupManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.bluemesh.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.action.DeviceServiceManager;
import com.tuya.smart.panel.base.event.SelfRemove;
import com.tuya.smart.panel.base.presenter.DevPanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.panel.newota.manager.OTABaseCheckManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PageCloseEvent so that a page-close event can close this panel through onEvent.
 */
public class MeshDevPanelMorePresenter extends DevPanelMorePresenter implements PageCloseEvent {

    /**
     * Mesh handle built by updateDataTool and null until then. onDestroy checks it for null, while
     * unBindDevice (for non-virtual devices) and renameTitle call it directly.
     */
    private ITuyaBlueMeshDevice mTuyaBlueMeshDevice;
    /**
     * Mesh id read from the cached device bean. It stays null when no bean was found and is passed
     * on as is to the mesh handle factory and to the firmware update route.
     */
    protected String mMeshId;
    private String mVendorId;
    private String mProductId;
    /**
     * Device bean cached by updateDataTool. It may be null when the SDK has no bean for mDevId,
     * and each use in this class either checks for null or falls back to mDevId.
     */
    private DeviceBean mDevBean;

    /**
     * Returns true when at least one of the eight candidate local ids below is not yet used by a
     * group in this mesh, and false only when all eight are taken. A null or empty group list
     * returns true at once. Example: groups with local ids 8001 and 8003 leave six candidates, so
     * the result is true.
     */
    public boolean getEnableGroupId(String meshID) {
        List<GroupBean> mGroupBeanList = TuyaHomeSdk.getDataInstance().getMeshGroupList(meshID);
        if (mGroupBeanList == null  || mGroupBeanList.size() == 0) {
            return true;
        }
        String[] ids = new String[]{"8001", "8002", "8003", "8004", "8005", "8006", "8007", "8008"};
        List list = new ArrayList();
        int length = ids.length;
        for (int i = 0; i < length; i++) {
            list.add(ids[i]);
        }

        // Each group whose local id is still a candidate strikes that id out. A repeated id is
        // removed only once because contains is checked first, and ids outside the candidate list
        // are ignored.
        for (GroupBean bean: mGroupBeanList) {
            if (list.contains(bean.getLocalId())) {
                list.remove(bean.getLocalId());
            }
        }
        if (list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 创建群组
     */
    protected void gotoAddGroup() {
        // Group creation needs an Activity, so with any other kind of context the call is skipped
        // without notice.
        if (mContext instanceof Activity) {
            TuyaGroupManager.getInstance().createGroup((Activity) mContext, mDevId);
        }
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first. Then the mesh listener is dropped before the handle
        // itself is destroyed.
        super.onDestroy();
        if (mTuyaBlueMeshDevice != null) {
            mTuyaBlueMeshDevice.unRegisterMeshDevListener();
            mTuyaBlueMeshDevice.onDestroy();
        }
        TuyaSdk.getEventBus().unregister(this);
    }

    protected void showRenameDialog() {

        // Opens an input dialog prefilled with the current panel name. The new name is validated
        // here before any SDK call is made.
        FamilyDialogUtils.simpleInputDialog((Activity) mContext, mContext.getString(R.string.rename), "", mPanelName, mContext.getString(R.string.cancel), mContext.getString(R.string.save), new FamilyDialogUtils.InputDialogListener() {
            @Override
            public boolean onConfirm(String title) {
                int nameLimit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                int hint = com.tuyasmart.stencil.R.string.ty_modify_device_name_length_limit;
                // Length is checked before emptiness. Returning false keeps the dialog open, and a
                // hint message goes to the handler. Example: with a limit of 20, a 21-character
                // name is rejected with the length hint.
                if (title.length() > nameLimit) {
                    mHandler.sendMessage(MessageUtil.getMessage(1011, hint));
                    return false;
                }
                if (title.length() == 0) {
                    mHandler.sendMessage(MessageUtil.getMessage(1011, R.string.device_name_is_null));
                    return false;
                }
                // Only a name that passes both checks reaches renameTitle, and returning true lets
                // the dialog close.
                renameTitle(title);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });

    }

    protected void showUnBindDialog() {
        // Only the confirm button acts, by calling unBindDevice; cancel simply closes the dialog.
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) mContext,
                mContext.getResources().getString(R.string.ty_panel_confirm_unbind_device),
                mContext.getResources().getString(R.string.device_confirm_remove), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        unBindDevice();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    protected void showUnBindShareDeviceDialog() {
        // Follows the same confirm pattern with explicit labels, and confirming calls the
        // inherited unBindShareDevice.
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) mContext, mContext.getString(R.string.ty_simple_confirm_title), mContext.getString(R.string.device_confirm_removeshare),
                mContext.getString(R.string.ty_confirm), mContext.getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        unBindShareDevice();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }


    /**
     * Shows loading, posts a SelfRemove event, then starts the removal. Both callbacks post their
     * work to mHandler. On success it also tells DeviceServiceManager the device is gone and sends
     * empty message 1013 to the handler.
     */
    protected void unBindDevice() {
        mView.showLoading();
        // The event is posted before the removal request, so it goes out even when removal later
        // fails.
        TuyaSdk.getEventBus().post(new SelfRemove());
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, final String error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        // The SDK's error text is appended after the generic failure string.
                        ToastUtil.shortToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.fail) + " " + error);
                    }
                });
            }

            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        ToastUtil.shortToast(mContext, com.tuyasmart.stencil.R.string.device_has_unbinded);
                        DeviceServiceManager.onDeviceRemoved(mDevId);
                        mHandler.sendEmptyMessage(1013);
                    }
                });
            }
        };
        // Virtual devices go through the generic device instance. Real ones go through the mesh
        // handle from updateDataTool, keyed by the cached bean's id, or mDevId when none is cached.
        if (mDevBean != null && mDevBean.isVirtual()) {
            TuyaHomeSdk.newDeviceInstance(mDevId).removeDevice(callback);
        } else {
            mTuyaBlueMeshDevice.removeMeshSubDev(mDevBean != null ? mDevBean.getDevId() : mDevId, callback);
        }
    }

    /**
     * Only passes its arguments to the parent; the mesh handle is not built until updateDataTool
     * is called.
     */
    public MeshDevPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
    }

    /**
     * Refreshes the cached bean and the generic device instance, then builds a fresh mesh handle
     * and registers a listener on it.
     */
    public void updateDataTool() {
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        mDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        if (mDevBean != null) {
            mMeshId = mDevBean.getMeshId();
            mVendorId = mDevBean.getCategory();
            mProductId = mDevBean.getProductId();
        }
        // A missing bean falls through to the classic Bluetooth mesh handle, keyed by whatever
        // mMeshId currently holds.
        if (null != mDevBean && mDevBean.isSigMesh()) {
            mTuyaBlueMeshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(mMeshId);
        } else {
            mTuyaBlueMeshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(mMeshId);
        }
        // Of the listener callbacks, only onDevInfoUpdate does anything; all the others are empty.
        mTuyaBlueMeshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String meshId, String dps, boolean isOnline) {

            }

            @Override
            public void onStatusChanged(List<String> devIds, List<String> online, String extra) {

            }

            @Override
            public void onDevInfoUpdate(String id) {
                // Updates for other devices in the same mesh are ignored. For this device, the
                // room info and menu are rebuilt using the name from the freshly read bean.
                if (TextUtils.equals(id, mDevId)) {
                    DeviceBean devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(id);
                    if (devBean != null) {
                        getRoomBaseInfo();
                        loadMenuData(devBean.getName(), currentRoomName);
                    }
                }

            }

            @Override
            public void onRemoved(String id) {

            }

            @Override
            public void onNetworkStatusChanged(String mesh, boolean online) {

            }

            @Override
            public void onRawDataUpdate(byte[] bytes) {

            }
        });
    }

    protected void checkUpdate() {
        // On a successful check, SIG mesh Wi-Fi devices open the OTA screen directly. All others,
        // including the case where no bean is cached, go to the update_firmware route with devId,
        // meshId and isNight set to false. The returned list and status are not inspected, and
        // errors are ignored.
        OTABaseCheckManager.check(mContext, mDevId, new OTABaseCheckManager.ICheckResult() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum status) {
                if (null != mDevBean && mDevBean.isSigMeshWifi()) {
                    OTAUpdateActivity.gotoOTAActivity((Activity) mContext, mDevId, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("devId", mDevId);
                    bundle.putString("meshId", mMeshId);
                    bundle.putBoolean("isNight", false);
                    UrlBuilder urlBuilder = new UrlBuilder(mContext, "update_firmware");
                    urlBuilder.putExtras(bundle);
                    UrlRouter.execute(urlBuilder);
                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }


    @Override
    public void onEvent(PageCloseEventModel event) {
        mView.finishActivity();
    }

    protected void renameTitle(final String titleName) {
        // Renames through the mesh handle using the cached bean's id, or mDevId when none is cached.
        mTuyaBlueMeshDevice.renameMeshSubDev(mDevBean != null ? mDevBean.getDevId() : mDevId, titleName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // A failure only shows a toast with the SDK error; the cached name and the handler
                // are left untouched.
                ToastUtil.shortToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                ToastUtil.shortToast(mContext, mContext.getString(com.tuyasmart.stencil.R.string.success));
                // On success, the new name is reported to DeviceServiceManager under mDevId and
                // sent to the handler as message 1012, wrapped in a Result.
                Result result = new Result(titleName);
                DeviceServiceManager.onDeviceNameChanged(mDevId, titleName);
                mHandler.sendMessage(MessageUtil.getMessage(1012, result));
            }
        });
    }
}
