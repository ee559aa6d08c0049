/*
 * Runs three independent requests for a family member screen and forwards each result to the view
 * given at construction. One resolves a uid to an account through the member model with RxJava,
 * working on an IO thread and delivering on the main thread. The other two call the Tuya SDK, one
 * to fetch a member's share details and one to remove a member. Each result or error reaches the
 * view only when the view is not null.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IFamilyMemberView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AccountResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FamilyMemberPresenterImpl implements IFamilyMemberPresenter {
    private IFamilyMemberView view;
    private IMemberModel model;

    public FamilyMemberPresenterImpl(IFamilyMemberView view) {
        this.view = view;
        this.model = new MemberModelImpl();
    }

    @Override
    public void queryAccountByUid(String uid) {
        Observable observable = model.getAccountByUid(uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AccountResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // String.valueOf turns a null exception message into the text "null"
                            // instead of passing null.
                            view.showRemoveSuccess(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null && response.getData() != null) {
                            // The account text comes from AccountResult's getUid getter and goes
                            // to showNameUpdated.
                            String account = ((AccountResult) response.getData()).getUid();
                            view.showNameUpdated(account);
                        } else if (view != null) {
                            // Any other case reports the response code as text, or "null" when the
                            // response itself is null. A SUCCESS response with null data also
                            // lands here and reports its success code.
                            view.showRemoveSuccess(String.valueOf(response != null ? response.getCode() : null));
                        }
                    }
                });
    }

    /**
     * Fetches the share details for a member id. The details go to showUserDetail, and on failure
     * only the error code goes to showUpdateFailed.
     */
    @Override
    public void loadShareInfo(long memberID) {
        TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(memberID, new ITuyaResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean shareSentUserDetailBean) {
                if(view != null) {
                    view.showUserDetail(shareSentUserDetailBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null) {
                    view.showUpdateFailed(errorCode);
                }
            }
        });
    }

    /**
     * Removes the member with this id through the SDK. Both outcomes go to showLoadFailed, and the
     * fixed text "SUCCESS" is how the view tells success apart from an error code.
     */
    @Override
    public void loadMemberDetail(long memberID) {
        TuyaHomeSdk.getMemberInstance().removeMember(memberID, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if(view != null) {
                    view.showLoadFailed(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.showLoadFailed("SUCCESS");
                }
            }
        });
    }

}
