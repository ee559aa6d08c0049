// Stand-in for the Tuya SDK (not served here): the home service of the Tuya bundles: the current home (the one the app chose), its detail
// and rooms, and who hears when it changes.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsFamilyService {
    private final List<OnFamilyDetailObserver> detailObservers = new ArrayList<>();
    private final List<OnFamilyChangeExObserver2> shiftObservers = new ArrayList<>();

    private AbsBizBundleFamilyService current() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    public long getCurrentHomeId() {
        AbsBizBundleFamilyService service = current();
        return service == null ? 0 : service.getCurrentHomeId();
    }

    public String getCurrentHomeName() {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId());
        return home == null ? null : home.getName();
    }

    public List<RoomBean> getCurrentHomeRoomList() {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId());
        return home == null ? new ArrayList<>() : home.getRooms();
    }

    /** The current home's detail; its observers hear it too. */
    public void getHomeDetail(ITuyaHomeResultCallbackEx callback, boolean useCache) {
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallbackEx() {
            @Override
            public void onSuccess(HomeBean bean, boolean isCache) {
                callback.onSuccess(bean, false);
                for (OnFamilyDetailObserver observer : new ArrayList<>(detailObservers)) observer.onGetCurrentFamilyDetail(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void requestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter, boolean netAvailable) {
        getter.onCurrentFamilyInfoGet(getCurrentHomeId(), getCurrentHomeName());
    }

    public void cancelRequestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter) {
    }

    public void updateToolbar(boolean show) {
    }

    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.add(observer);
    }

    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }

    public void registerFamilyShiftObserver(OnFamilyChangeExObserver2 observer) {
        shiftObservers.add(observer);
    }

    public void unRegisterFamilyShiftObserver(OnFamilyChangeExObserver2 observer) {
        shiftObservers.remove(observer);
    }

    /** Tells the shift observers that the current home is now homeId. */
    public void notifyFamilyShift(long homeId, String name) {
        for (OnFamilyChangeExObserver2 observer : new ArrayList<>(shiftObservers)) observer.onFamilyShift(homeId, name);
    }
}
