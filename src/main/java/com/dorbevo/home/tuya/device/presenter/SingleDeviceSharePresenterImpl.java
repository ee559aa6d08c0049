/*
 * Works in two steps. getUidByAccount shows the loading dialog and asks the member model for the
 * account's uid over RxJava, running on an io thread and answering on the main thread. A found uid
 * goes to onShareCodeLoaded with the dialog still up. shareDevice then shares the devices with a
 * uid, and its SDK callback hides the dialog. Every failure path hides the dialog before
 * reporting.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.tuya.device.view.ISingleDeviceShareView;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.plug.presenter.ISingleDeviceSharePresenter;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.UidResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares one device: the account is looked up on the app's server, then the device is shared with
 * that uid. onUnshare gets "SUCCESS" or a message to show.
 */
public class SingleDeviceSharePresenterImpl implements ISingleDeviceSharePresenter {
    /**
     * Every callback checks view for null; nothing in this class clears it.
     */
    private ISingleDeviceShareView view;
    private IMemberModel memberModel;

    public SingleDeviceSharePresenterImpl(ISingleDeviceShareView view) {
        this.view = view;
        this.memberModel = new MemberModelImpl();
    }

    @Override
    public void shareDevice(long homeId, String countryCode, String uid, List devIds) {
        // devIds goes straight to the SDK; the returned bean is not read, so only success or
        // failure matters.
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, uid, devIds, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onUnshare("SUCCESS");
                }
            }

            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.hideLoadingDialog();
                    // Accounts of another region cannot take shares, whatever the SDK's wording.
                    view.onUnshare(code.contains("REG") ? BaseApplication.mCtx.getResources().getString(R.string.different_region_can_not_sharing) : error);
                }
            }
        });
    }

    @Override
    public void getUidByAccount(String account) {
        if (view != null) {
            view.showLoadingDialog();
        }
        // onCompleted stays empty because each outcome is handled in onNext or onError.
        memberModel.getUidByAccount(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<UidResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                    // A network or parse failure carries no server code, so the fixed text "100"
                    // is reported, the same value used below for a null response.
                    view.onShareError("100");
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (view == null) return;
                // Success needs a response, the SUCCESS code and non-null data together; a SUCCESS
                // reply without data is handled by the branches below.
                if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                    // The loading dialog stays up here; shareDevice's callback hides it once the
                    // share finishes.
                    view.onShareCodeLoaded(((UidResult) response.getData()).getUid());
                } else if (response != null && response.getCode() == StateCode.ACCOUNT_NOT_EXIST.code) {
                    view.hideLoadingDialog();
                    view.onUserNotExist();
                } else {
                    view.hideLoadingDialog();
                    // The code is sent as text: a response with code 500 gives "500", and a null
                    // response gives "100".
                    view.onShareError(String.valueOf(response == null ? 100 : response.getCode()));
                }
            }
        });
    }
}
