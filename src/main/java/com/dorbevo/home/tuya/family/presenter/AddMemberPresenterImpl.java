/*
 * Drives the add-member screen by starting network or Tuya SDK calls and reporting each outcome to
 * the view passed at construction. The uid lookup runs through the member model on an IO thread,
 * and its results arrive on the main thread. Adding a member and listing a home's shared users go
 * straight to the Tuya SDK and answer through its callbacks. Every callback checks the view for
 * null before using it.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IAddMemberView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.UidResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMemberPresenterImpl implements IAddMemberPresenter {
    private IMemberModel model;
    private IAddMemberView view;
    public AddMemberPresenterImpl(IAddMemberView view) {
        this.view = view;
        this.model = new MemberModelImpl();
    }

    @Override
    public void getUidByAccount(String account) {
        if(view != null) {
            // The error, account-missing and failure branches below hide this loading dialog
            // again.
            view.showLoadingDialog();
        }
        Observable observable = model.getUidByAccount(account);
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so the view calls in the observer run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UidResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed stream reports the same fixed code as a response without a
                        // code, with false as the second argument.
                        if(view != null) {
                            view.hideLoadingDialog();
                            view.updateInviteState("100", false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Success needs a SUCCESS code, a view and non-null data. The data is then
                        // cast to UidResult and its uid is shown as a toast.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null && response.getData() != null) {
                            String uid = ((UidResult) response.getData()).getUid();
                            view.showToast(uid);
                        } else if (response != null && response.getCode() == StateCode.ACCOUNT_NOT_EXIST.code && view != null) {
                            view.hideLoadingDialog();
                            view.showUserNotExist();
                        } else if(view != null) {
                            // "100" stands in when no response code is available
                            String errorCode = "100";
                            // Any other code is turned into text, so a response with code 1003 is
                            // reported as "1003".
                            if(response != null) {
                                errorCode = String.valueOf(response.getCode());
                            }
                            DorbevoLog.errorCaller("----------->>> getUidByAccount onNext errorCode " + errorCode);
                            view.hideLoadingDialog();
                            view.updateInviteState(errorCode, false);
                        }
                    }
                });
    }

    @Override
    public void addMember(long homeID, String name, String phone, String countryCode, boolean sendAgain) {
        // The SDK adds the member to the home and calls back with the new MemberBean, or with an
        // error code and message.
        TuyaHomeSdk.getMemberInstance().addMember(homeID, name, phone, countryCode, sendAgain, new ITuyaMemberResultCallback() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                if(view != null) {
                    view.showMemberAdded(memberBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    DorbevoLog.debugCaller("---->> AddMemberPresenterImpl addMember onError error " + errorCode + " msg " + errorMsg);
                    // Region mismatch errors are shown with a localized message
                    if(errorCode.contains("USER_DIFFIENT_COUNTRY_URL") ||
                            errorCode.contains("USER_DIFFIENT_COUNTRY") ||
                            errorCode.contains("different countries or regions")) {
                        // The matches are found with contains, so any code that includes one of
                        // these texts also gets the localized message.
                        errorMsg = BaseApplication.mCtx.getResources().getString(R.string.different_region_can_not_sharing);
                    }
                    // Here the message is reported, not the code, with true as the second
                    // argument. The uid lookup reports codes with false.
                    view.updateInviteState(errorMsg, true);
                }
            }
        });
    }

    /**
     * Queries the users this home is shared with and passes the list to showMemberList. On failure
     * only the error code reaches the view.
     */
    @Override
    public void removeMember(long homeID) {
        TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(homeID, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> resultBean) {
                if(view != null) {
                    view.showMemberList(resultBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null) {
                    view.showSearchError(errorCode);
                }
            }
        });
    }
}
