/*
 * Keeps one process-wide selected home for the Tuya home SDK, held in memory, saved to preferences
 * through FamilySpHelper and pushed to TuyaManager each time a home is set. getCurrentHome fills
 * the memory copy from the saved home when it is empty, and setCurrentHome is the only path that
 * stores a non-null home. The update and reset methods fetch data asynchronously from TuyaHomeSdk
 * and select the result before calling the caller's callback.
 */
package com.dorbevo.home.common.helper.tuya.family;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.TuyaManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.List;

public class FamilyManager {
    public static final String TAG = "FamilyManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FamilyManager instance;
    private FamilySpHelper spHelper;
    private HomeBean currentHome;

    private FamilyManager() {
        spHelper = new FamilySpHelper();
    }

    public static FamilyManager getInstance() {
        if (instance == null) {
            synchronized (FamilyManager.class) {
                if (instance == null) {
                    instance = new FamilyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only forwards the SDK result and does not select the new home; callback must be non-null
     * because both paths call it without a check.
     */
    public void createHome2(String homeName, List<String> roomNames, ITuyaHomeResultCallback callback) {
        DorbevoLog.errorCaller("-->> createHome  homeName " + homeName);
        TuyaHomeSdk.getHomeManagerInstance().createHome(homeName, 0, 0, "", roomNames, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                callback.onSuccess(homeBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * An empty cache is filled from preferences via setCurrentHome, which also rewrites
     * preferences and TuyaManager with that home; with nothing stored the result stays null and
     * the next call reads preferences again.
     */
    public HomeBean getCurrentHome() {
        if (currentHome == null) {
            setCurrentHome(spHelper.getCurrentHome());
        }
        return currentHome;
    }

    /**
     * 0 means no home; updateCurrentHomeById rejects it.
     */
    public long getCurrentHomeId() {
        HomeBean homeBean = getCurrentHome();
        if (homeBean == null) {
            return 0L;
        }
        return homeBean.getHomeId();
    }

    /**
     * Null is ignored and the previous home stays selected.
     */
    public void setCurrentHome(HomeBean home) {
        if (home == null) {
            return;
        }
        if (currentHome == null) {
            DorbevoLog.infoChunked(TAG, "-->> setCurrentHome  currentHome is null so push current home change event");
        } else {
            long currentHomeId = currentHome.getHomeId();
            long targetHomeId = home.getHomeId();
            DorbevoLog.infoChunked(TAG, "-->> setCurrentHome: currentHomeId=" + currentHomeId + " targetHomeId=" + targetHomeId);
        }
        currentHome = home;
        spHelper.putCurrentHome(currentHome);
        TuyaManager.INSTANCE.setHomeId(currentHome);
    }

    public void updateCurrentHome(ITuyaHomeResultCallback callback) {
        DorbevoLog.errorCaller("-->> updateCurrentHome  homeId " );
        long homeId = getCurrentHomeId();
        updateCurrentHomeById(homeId, callback);
    }

    /**
     * Callback is optional here. With homeId 0, for example when no home was ever saved, it fails
     * at once with code "ERROR" and the SDK is not called.
     */
    public void updateCurrentHomeById(long homeId, ITuyaHomeResultCallback callback) {
        DorbevoLog.errorCaller("-->> updateCurrentHomeById  homeId " + homeId);
        if (homeId == 0) {
            if (callback != null) {
                callback.onError("ERROR", "HomeId 0");
            }
            return;
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                DorbevoLog.errorCaller("-->> updateCurrentHomeById  homeId " + bean.getHomeId());
                // Selecting first means callback code that reads getCurrentHome already sees this
                // detail.
                setCurrentHome(bean);

                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    public void queryHomeList2(ITuyaGetHomeListCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeList) {
                callback.onSuccess(homeList);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Only the memory copy is dropped; preferences keep the last home, so the next getCurrentHome
     * restores it.
     */
    public void clearCurrentHome() {
        currentHome = null;
    }

    /**
     * Example: list [home 11, home 22] selects 11, fetches its detail and passes that bean to
     * callback. When the list is reported empty, neither callback method runs.
     */
    public void resetHome(ITuyaHomeResultCallback callback) {
        queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeList) {
                if (!CollectionUtil.isEmpty(homeList)) {
                    // The first home in the list becomes the current home
                    DorbevoLog.errorCaller("-->> resetHome  homeId " + homeList.get(0).getHomeId());
                    setCurrentHome(homeList.get(0));
                    // setCurrentHome must come first so getCurrentHomeId inside updateCurrentHome
                    // returns the first home's id, not the old one.
                    updateCurrentHome(callback);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }

            }
        });
    }
}
