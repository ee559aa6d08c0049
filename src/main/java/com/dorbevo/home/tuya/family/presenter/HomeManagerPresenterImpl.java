/*
 * Serves the home management screen by forwarding each of six requests to the FamilyManager
 * singleton or the Tuya SDK and reporting the result to the view held from construction. The
 * methods are independent and keep no state besides the view, and each callback checks the view
 * for null. Several outcomes are reported as strings, with the fixed text "SUCCESS" for success
 * and the SDK's message or code otherwise.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.family.view.IHomeManagerView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public class HomeManagerPresenterImpl implements IHomeManagerPresenter {
    private IHomeManagerView view;

    public HomeManagerPresenterImpl(IHomeManagerView view) {
        this.view = view;
    }

    /**
     * Asks FamilyManager to make the given home current. The view gets "SUCCESS" or the error
     * message, never the error code.
     */
    @Override
    public void deleteHome(long homeId) {
        DorbevoLog.errorCaller("--------------> changeCurrentHome homeID " + homeId);
        FamilyManager.getInstance().updateCurrentHomeById(homeId, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean result) {
                if(view != null) {
                    view.notifyChangeHomeState("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if(view != null) {
                    view.notifyChangeHomeState(error);
                }
            }
        });
    }

    /**
     * Asks FamilyManager to reset the home. The returned HomeBean is not passed on, only "SUCCESS"
     * or the error message.
     */
    @Override
    public void loadHomeList() {
        FamilyManager.getInstance().resetHome(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if(view != null) {
                    view.showDeleteFailed("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null) {
                    view.showDeleteFailed(errorMsg);
                }
            }
        });
    }

    /**
     * Lists the users the home is shared with. On failure the view gets the error code, not the
     * message.
     */
    @Override
    public void selectHome(long homeId) {
        TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(homeId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> sharedUserInfoBeans) {
                if(view != null) {
                    view.showGroupList(sharedUserInfoBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null) {
                    view.showJoinFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void setCurrentHome(long currentHomId) {
        TuyaHomeSdk.getMemberInstance().queryMemberList(currentHomId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                // A null list from the SDK calls neither view method, so the view hears nothing
                // back.
                if(list != null && view != null) {
                    view.showRoomList(list);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if(view != null) {
                    view.showRenameFailed(msg);
                }
            }
        });
    }

    @Override
    public void setHomeVisible(boolean visible) {
        // The callback captures the visible flag and passes it back with the home list, so the
        // view receives the flag it asked with.
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                if(view != null) {
                    view.updateHomeList(list, visible);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if(view != null) {
                    // error is the message passed to the view; errorCode is not used.
                    view.notifyLoadHomesFailed(error);
                }
            }
        });
    }

    @Override
    public void quitHome(long currentHomId) {
        // Builds a home instance for the id and loads its details. The full HomeBean goes to
        // showCurrentHome, and on failure only the message goes to showCreateFailed.
        TuyaHomeSdk.newHomeInstance(currentHomId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if(view != null) {
                    view.showCurrentHome(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null) {
                    view.showCreateFailed(errorMsg);
                }
            }
        });
    }
}
