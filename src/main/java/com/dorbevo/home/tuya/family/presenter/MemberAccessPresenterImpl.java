/*
 * Talks to the Tuya device share API about one member's device access and relays results to the
 * view given to the constructor. loadShareInfo fetches that member's share detail. disableShare
 * removes one device and picks the view call from how many devices were shared before.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.IMemberAccessView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * The devices shared with one member. Stopping the share of the last one ends the share, so the
 * view is told to leave; otherwise it gets "SUCCESS" or the error message.
 */
public class MemberAccessPresenterImpl implements IMemberAccessPresenter {
    /**
     * May be null; every callback checks it before use.
     */
    private IMemberAccessView view;

    public MemberAccessPresenterImpl(IMemberAccessView view) {
        this.view = view;
    }

    @Override
    public void loadShareInfo(long memberId) {
        TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(memberId, new ITuyaResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean result) {
                if (view != null) {
                    view.showMemberDetail(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showAccessError(errorMsg);
                }
            }
        });
    }

    @Override
    public void disableShare(long memberId, String devId, List<String> devIds) {
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devId, memberId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    // Failures also go to showAccessDenied, with the SDK message, so the view
                    // tells them from success only by the SUCCESS string.
                    view.showAccessDenied(error);
                }
            }

            @Override
            public void onSuccess() {
                if (view == null) return;
                // devIds is the list before the removal. For example, [a, b] leaves one device and
                // reports SUCCESS, while [a] or null leaves none and calls refreshAccess.
                if (devIds == null || devIds.size() <= 1) {
                    view.refreshAccess();
                } else {
                    view.showAccessDenied("SUCCESS");
                }
            }
        });
    }
}
