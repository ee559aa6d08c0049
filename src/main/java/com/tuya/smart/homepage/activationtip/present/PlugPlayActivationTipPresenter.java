/*
 * Loads the devices of the current home that still need activation and pushes them to the tip
 * view. Loads are triggered by the view's getData, by the family-detail observer and by the
 * home-data observer registered in registerFamilyDetailObserver. Each load records the home id and
 * keeps the last list. goToDeviceActivationTipPage hands that list to the activator flow and, on
 * its callback, reloads the same home, showing a success toast when nothing remains.
 */
package com.tuya.smart.homepage.activationtip.present;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.activationtip.api.IDeviceActivationTipView;
import com.tuya.smart.homepage.activationtip.model.HomeDeviceDataSource;
import com.tuya.smart.homepage.activationtip.repo.UnActivationDeviceRepository;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.bean.HomeDataWrapper;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.FamilyToastUtil;

import java.util.List;

public class PlugPlayActivationTipPresenter extends BasePresenter {

    private final String TAG = "PlugPlayActivationTipPresenter";
    private AbsFamilyService absFamilyService;
    private final IDeviceActivationTipView mView;

    private UnActivationDeviceRepository unActivationDeviceRepository;
    private Fragment mFragment;
    private List<DeviceBean> unActivationDevices = null;

    /**
     * Stays -1 until the first load; the activator callback reloads using this id.
     */
    private long mCurrentHomeId = -1;

    /**
     * Reloads for the reported home; a null bean is ignored.
     */
    OnFamilyDetailObserver onFamilyDetailObserver = bean -> {
        if(bean != null) {
            L.i(TAG, "onGetCurrentFamilyDetail " + bean.getName());
            getUnActivationDevices(bean.getHomeId());
        }
    };

    public PlugPlayActivationTipPresenter(Fragment fragment, IDeviceActivationTipView view) {
        mFragment = fragment;
        mView = view;
        // The repository is obtained over the cached home-data manager through
        // HomeDeviceDataSource, whose singleton keeps the manager passed when it was first
        // created.
        unActivationDeviceRepository = UnActivationDeviceRepository.getInstance(HomeDeviceDataSource.getInstance(RepoFactory.factoryDeviceCore().getHomeCacheDataInstance()));
    }

    public void getUnActivationDevices(long currentHomeId){
        if (unActivationDeviceRepository != null) {
            // The home id is stored only when a repository exists, so the activator callback
            // reloads the home that was last loaded.
            mCurrentHomeId = currentHomeId;
            unActivationDevices = unActivationDeviceRepository.getHomeDeviceList(currentHomeId);
            L.d(TAG, "getUnactivationDevices " + (unActivationDevices == null));
            mView.updateActivationTipView(unActivationDevices);
        }
    }

    /**
     * 跳转待配网设备列表页
     */
    public void goToDeviceActivationTipPage() {
        Activity currentActivity = mFragment.getActivity();
        // Nothing happens when there are no pending devices, or when the fragment is detached and
        // has no activity.
        if(unActivationDevices != null && unActivationDevices.size() > 0 && currentActivity != null) {
            L.i(TAG,"goToDeviceActivationTipPage ");
            TuyaDeviceActivatorManager.getActivatorManager().startActivator(currentActivity, unActivationDevices, () -> {
                L.i(TAG,"goToDeviceActivationTipPage onResponse");
                // Example: if two devices were pending and both activate, the reload returns an
                // empty or null list, the success toast shows, and the view hides the bubble.
                unActivationDevices = unActivationDeviceRepository.getHomeDeviceList(mCurrentHomeId);
                if (unActivationDevices == null || unActivationDevices.size() == 0) {
                    FamilyToastUtil.showFaimlyToast(currentActivity, R.string.ty_home_activator_success);
                }
                mView.updateActivationTipView(unActivationDevices);
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared repository instance and unregisters the family-detail observer.
        UnActivationDeviceRepository.destoryInstance();
        if(absFamilyService != null)
            absFamilyService.unregisterFamilyDetailObserver(onFamilyDetailObserver);
    }

     /**
     * 注册选家庭及切换家庭的监听事件
     */
    public void registerFamilyDetailObserver() {
        //选择家庭
        absFamilyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        // The service may be absent, in which case only the home-data observer below is
        // registered.
        if (absFamilyService != null) {
            absFamilyService.registerFamilyDetailObserver(onFamilyDetailObserver);
        }

        //切换家庭
        AbsHomeCommonLogicService absHomeService = (AbsHomeCommonLogicService) MicroContext.getServiceManager().findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (absHomeService != null) {
            // Listens on the "home_data" key with mFragment passed as the third argument; a
            // wrapper without a home bean is ignored.
            absHomeService.addDataObserver("home_data", (HomeDataWrapper homeDataWrapper) -> {
                HomeBean currentHome = homeDataWrapper.getHomeBean();
                if (currentHome != null) {
                    L.i(TAG, "onDevicesReady " + currentHome.getName());
                    getUnActivationDevices(currentHome.getHomeId());
                }
            } , mFragment);
        }
    }



}
