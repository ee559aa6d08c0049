// Stand-in for the Tuya SDK (not served here): where the home page gets a home's devices from.
package com.tuya.smart.homepage.repo.api;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.repo.proxy.IProxy;

public interface IDevListRepo {
    /** The current home's detail; isNeedLocalData allows a cached one. */
    void fetchDevList(IDevDataCallback callback, boolean isNeedLocalData);

    void refreshDevList(IDevDataCallback callback);

    HomeBean getDevList(long groupId);

    IProxy<ITuyaHomeDataManager> getDataInstance();

    IProxy<ITuyaHome> getRelation(long groupId);

    interface IDevDataCallback {
        void onSuccess(HomeBean bean, boolean isLoadFromLocalCache);

        void onError(String errorCode, String errorMsg);
    }
}
