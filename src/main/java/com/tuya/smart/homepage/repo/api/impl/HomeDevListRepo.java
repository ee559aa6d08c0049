/*
 * Provides the current home's device list through a lazily created singleton that looks up the
 * family service from MicroServiceManager. fetchDevList checks the current home id first. If the
 * id is 0, it requests the current family info and asks for home detail only once a non-zero id
 * arrives. Otherwise it asks for home detail directly. Results come back through
 * TuyaHomeResultCallback, which forwards success or error to the caller's callback. getDevList and
 * getRelation reach the home SDK through proxies built on every call.
 */
package com.tuya.smart.homepage.repo.api.impl;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyDefaultGetter;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.repo.api.IDevListRepo;
import com.tuya.smart.homepage.repo.api.IHomeDevListRepo;
import com.tuya.smart.homepage.repo.proxy.IProxy;
import com.tuya.smart.homepage.repo.proxy.TuyaHomeDataManagerProxy;
import com.tuya.smart.interior.api.ITuyaHomePlugin;

import java.util.Locale;

/**
 * 家庭设备列表的数据仓库实现
 */
public class HomeDevListRepo implements IHomeDevListRepo {

    private static final String TAG = "DevListRepo";
    
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HomeDevListRepo sRepo;

    /**
     * May stay null if no service is registered for the interface, so checkFamilyService is run
     * again before each fetch.
     */
    private AbsFamilyService mFamilyService;

    private HomeDevListRepo() {
        checkFamilyService();
    }
    
    /**
     * The lookup runs only while the field is null, so a found service is cached and a failed
     * lookup is retried on the next call.
     */
    private void checkFamilyService() {
        if (mFamilyService == null) {
            mFamilyService = (AbsFamilyService) MicroServiceManager.getInstance()
                    .findServiceByInterface(AbsFamilyService.class.getName());
        }
    }

    /**
     * 获取数据仓库的实例入口
     */
    public static HomeDevListRepo getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (sRepo == null) {
            synchronized (HomeDevListRepo.class) {
                if (sRepo == null) {
                    sRepo = new HomeDevListRepo();
                }
            }
        }
        return sRepo;
    }

    @Override
    public void fetchDevList(final IDevListRepo.IDevDataCallback cb, boolean isNeedLocalData) {
        L.v(TAG, "fetchDevList.");
        checkFamilyService();
        if (mFamilyService != null) {
            // A current home id of 0 means no current home is known yet, so there is nothing to
            // fetch details for until the family info request resolves it.
            if (0 == mFamilyService.getCurrentHomeId()) {
                L.d(TAG, "currentHome is not ready! requestCurrentFamilyInfo.");
                // Network availability is handed to requestCurrentFamilyInfo as its second
                // argument.
                final boolean isNetAvailable = NetworkUtil.networkAvailable(MicroContext.getApplication());
                L.d(TAG, "isNetAvailable: " + isNetAvailable);
                mFamilyService.requestCurrentFamilyInfo(new OnCurrentFamilyDefaultGetter() {
                    @Override
                    public void onCurrentFamilyInfoGet(long id, String name) {
                        L.d(TAG, String.format(Locale.getDefault(), "onCurrentFamilyInfoGet. id: %d, name: %s",
                                id, name));
                        if (mFamilyService != null) {
                            // The getter unregisters itself on its first delivery before any
                            // detail fetch starts.
                            mFamilyService.cancelRequestCurrentFamilyInfo(this);
                            // If the delivered id is still 0, no detail fetch is made and cb
                            // receives neither success nor error.
                            if (id != 0) {
                                mFamilyService.getHomeDetail(new TuyaHomeResultCallback(cb), isNeedLocalData);
                            }
                        }
                    }
                }, isNetAvailable);
            } else {
                L.d(TAG, "getHomeDetail.");
                mFamilyService.getHomeDetail(new TuyaHomeResultCallback(cb), isNeedLocalData);
            }

            
        } else {
            // Without a family service the callback is never invoked.
            L.w(TAG, "Unbelievable, mFamilyService is null, pls check it.");
        }
    }

    @Override
    public void refreshDevList(IDevListRepo.IDevDataCallback callback) {
        L.v(TAG, "refreshDevList.");
        // A refresh is a fetch with isNeedLocalData set to false.
        fetchDevList(callback, false);
    }

    @Override
    public HomeBean getDevList(long groupId) {
        return getDataInstance().getRealSubject().getHomeBean(groupId);
    }

    @Override
    public IProxy<ITuyaHomeDataManager> getDataInstance() {
        // A new proxy is created on every call; nothing is cached here.
        return new TuyaHomeDataManagerProxy();
    }

    @Override
    public IProxy<ITuyaHome> getRelation(final long groupId) {
        return new IProxy<ITuyaHome>() {
            @Override
            public ITuyaHome getRealSubject() {
                // The plugin is resolved each time getRealSubject is called, not when getRelation
                // is called. The result is null when the plugin is unavailable, so callers must
                // check it.
                ITuyaHomePlugin tuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);
                if (tuyaHomePlugin != null) {
                    return tuyaHomePlugin.newHomeInstance(groupId);
                }
                return null;
            }
        };
    }

    /**
     * Static nested class, so it holds no reference to the repository. It adapts family-service
     * results to IDevDataCallback, and a null callback means results are only logged.
     */
    private static class TuyaHomeResultCallback extends ITuyaHomeResultCallbackEx {

        private IDevListRepo.IDevDataCallback mCb;

        TuyaHomeResultCallback(IDevListRepo.IDevDataCallback cb) {
            mCb = cb;
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            L.e(TAG, "getHomeDetail onError. errorCode: " + errorCode + ", errorMsg: " + errorMsg);
            if (mCb != null) {
                // An exception thrown by the caller's callback is caught and logged, so it does
                // not propagate back into the family service's delivery.
                try {
                    mCb.onError(errorCode, errorMsg);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onSuccess(HomeBean bean, boolean isLoadFromLocalCache) {
            L.v(TAG, "getHomeDetail onSuccess. isLoadFromLocalCache: " + isLoadFromLocalCache);
            if (mCb != null) {
                try {
                    // isLoadFromLocalCache is passed through so that the caller can tell cached
                    // data from fresh data.
                    mCb.onSuccess(bean, isLoadFromLocalCache);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                }
            }
        }
    }
}
