/*
 * Serves the screen for one share user. The account lookup goes through the app's own backend
 * model, while reading and removing shares go through the Tuya device share API. queryAccountByUid
 * runs on an IO thread and reports on the main thread; the SDK calls report through their
 * callbacks. removeShareUser first reads which devices the member holds, then hands them to
 * disableNext, which starts each removal only after the previous one succeeded. Each result
 * reaches the view only when the view is not null.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IMemberView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AccountResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One share user of a home: the account shown, the devices shared, and stopping the sharing. The
 * view gets "SUCCESS" or the error message.
 */
public class MemberPresenterImpl implements IMemberPresenter {
    private IMemberView view;
    /**
     * Created in the constructor and used only for the account lookup.
     */
    private IMemberModel model;

    public MemberPresenterImpl(IMemberView view) {
        this.view = view;
        this.model = new MemberModelImpl();
    }

    @Override
    public void queryAccountByUid(String account) {
        // Subscribed on Schedulers.io so the request stays off the main thread; observeOn brings
        // the callbacks back to the main thread, where the view can be touched.
        model.getAccountByUid(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<AccountResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // Any error of the lookup reaches the view as showMemberRemoved with the code
                    // "100".
                    view.showMemberRemoved("100");
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // Only a response with the SUCCESS state code and non-null data is passed on, as
                // its uid, through showMemberLoadFailed; any other response is dropped without a
                // view call.
                if (view != null && response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                    view.showMemberLoadFailed(((AccountResult) response.getData()).getUid());
                }
            }
        });
    }

    @Override
    public void loadShareInfo(long memberId) {
        TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(memberId, new ITuyaResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean result) {
                if (view != null) {
                    view.showMemberInfo(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showMemberUpdateFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void removeShareUser(long memberId) {
        TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(memberId, new ITuyaResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean result) {
                // Starts the chain at index 0 with the devices the SDK lists for this member.
                disableNext(memberId, result.getDevices(), 0);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showMemberRemoveFailed(errorMsg);
                }
            }
        });
    }

    /**
     * Stops sharing the devices one after another; the first failure ends it.
     */
    private void disableNext(long memberId, List<DeviceShareBean> devices, int index) {
        // Reached after the last success. For example, with three devices, indices 0, 1 and 2 are
        // removed in turn and index 3 reports SUCCESS. An empty list reports SUCCESS at once.
        if (index >= devices.size()) {
            if (view != null) {
                view.showMemberSaved("SUCCESS");
            }
            return;
        }
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devices.get(index).getDevId(), memberId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    // The chain stops here: earlier devices are already unshared, later ones stay
                    // shared, and no SUCCESS is sent.
                    view.showMemberRemoveFailed(error);
                }
            }

            @Override
            public void onSuccess() {
                // Recursing from the callback means calls never overlap and the list order is
                // kept.
                disableNext(memberId, devices, index + 1);
            }
        });
    }

    @Override
    public void cancelDeviceShare(long memberId, String deviceId) {
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(deviceId, memberId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showMemberRemoveFailed(error);
                }
            }

            @Override
            public void onSuccess() {
                // Success of a single cancel goes through showMemberError with "SUCCESS"; failure
                // goes through showMemberRemoveFailed.
                if (view != null) {
                    view.showMemberError("SUCCESS");
                }
            }
        });
    }
}
