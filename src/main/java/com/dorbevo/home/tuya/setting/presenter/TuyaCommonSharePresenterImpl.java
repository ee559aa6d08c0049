/*
 * Turns share requests from the view into calls on the member model, the device-share-users model
 * and the home SDK's device-share instance, then reports each outcome back to the view. Account
 * lookups are Rx observables, subscribed on the io scheduler and observed on the Android main
 * thread. Sharing, disabling and listing go through SDK-style success/error callbacks. The usual
 * share flow shows the loading dialog in getUidByAccount and leaves it open on success, so the
 * view can call addShare, whose callbacks hide it. Each callback checks view for null first, so
 * results arriving after the view is gone are dropped.
 */
package com.dorbevo.home.tuya.setting.presenter;

import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.tuya.device.model.DeviceShareUsersModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceShareUsersModel;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.setting.view.ITuyaCommonShareView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AccountResult;
import com.dorbevo.network.base.bean.entity.UidResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuyaCommonSharePresenterImpl implements ITuyaCommonSharePresenter {
    /**
     * Package-private so HomeCallback can reach the view through the presenter. Each callback here
     * checks it for null before use.
     */
    ITuyaCommonShareView view;
    private IMemberModel memberModel;
    private IDeviceShareUsersModel deviceShareUsersModel;

    /**
     * Each presenter builds its own model instances; none are shared with other presenters.
     */
    public TuyaCommonSharePresenterImpl(ITuyaCommonShareView view) {
        this.view = view;
        deviceShareUsersModel = new DeviceShareUsersModelImpl();
        memberModel = new MemberModelImpl();
    }

    @Override
    public void shareDeviceToAccount(String account, final SharedUserInfoBean sharedUserInfoBean) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // view methods are called on the UI thread.
        memberModel.getAccountByUid(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<AccountResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    // Transport failures are always reported as the fixed code "100". Server-side
                    // failures in onNext instead pass the server's own code as a string.
                    view.onAccountError("100");
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // Success needs four things at once: a non-null response, a SUCCESS code, a live
                // view and non-null data. Any other response with a live view reports its code
                // through onAccountError.
                if (null != response && response.getCode() == StateCode.SUCCESS.code && null != view && null != response.getData()) {
                    AccountResult idResult = (AccountResult) response.getData();
                    view.onAccountShareSuccess(idResult.getUid(), sharedUserInfoBean);
                } else if (null != view) {
                    view.onAccountError(String.valueOf(response.getCode()));
                }
            }
        });
    }

    @Override
    public void getUidByAccount(String account) {
        // The dialog is shown before the request and hidden on every failure branch, but not on
        // success. After onUidResult it stays up until addShare's callbacks hide it.
        view.showLoadingDialog();
        memberModel.getUidByAccount(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<UidResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.hideLoadingDialog();
                    view.showUidError("100");
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (null != response && response.getCode() == StateCode.SUCCESS.code && null != view && null != response.getData()) {
                    UidResult uidResult = (UidResult) response.getData();
                    view.onUidResult(uidResult.getUid());
                } else if (response != null && response.getCode() == 1055) {
                    if (null != view) {
                        view.hideLoadingDialog();
                        view.onAccountNotExist();
                    }
                } else if (null != view) {
                    view.hideLoadingDialog();
                    view.showUidError(String.valueOf(response.getCode()));
                }
            }
        });
    }

    @Override
    public void addShare(long homeId, String countryCode, String uid, List deviceIds) {
        // Logs every input, with deviceIds serialized to JSON through Gson so the list contents
        // appear in the log line.
        DorbevoLog.errorCaller("-->> debug homeId " + homeId + " countryCode " + countryCode + " uid " + uid + " deviceIds " + new Gson().toJson(deviceIds));
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, uid, deviceIds, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                if (null != view) {
                    view.hideLoadingDialog();
                    // Success and failure share one view method, so the view tells them apart by
                    // comparing the result with the literal "SUCCESS".
                    view.onShareResult("SUCCESS");
                }
            }

            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("-->> debug SingleDeviceSharePresenterImpl code " + code + "  msg " + error);
                if (null != view) {
                    // A code containing "REG", or a message containing the given marker text, is
                    // replaced by the localized different-region message. Every other error passes
                    // the SDK's text through unchanged.
                    if (code.contains("REG") || error.contains("未注册")) {
                        view.hideLoadingDialog();
                        String msg = BaseApplication.mCtx.getResources().getString(R.string.different_region_can_not_sharing);
                        view.onShareResult(msg);
                    } else {
                        view.hideLoadingDialog();
                        view.onShareResult(error);
                    }
                }
            }
        });
    }

    @Override
    public void disableDeviceShare(long homeId, String devId) {
        // The SDK call takes devId before homeId, the reverse of this method's parameter order.
        // The view gets "SUCCESS" or the SDK message through onDisableShareResult.
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devId, homeId, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (null != view) {
                    view.onDisableShareResult(msg);
                }
            }

            @Override
            public void onSuccess() {
                if (null != view) {
                    view.onDisableShareResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void queryShareUsers(String devId) {
        deviceShareUsersModel.queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if (null != view) {
                    view.showShareUsers(result);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (null != view) {
                    // Passes the SDK error code, not its message, so the view must map codes to
                    // text itself.
                    view.onQueryShareUsersError(code);
                }
            }
        });
    }
}
