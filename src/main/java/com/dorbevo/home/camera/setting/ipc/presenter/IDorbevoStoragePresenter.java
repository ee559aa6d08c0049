package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Storage operations keyed by device uuid; format and loop calls also take a domain string.
 */
public interface IDorbevoStoragePresenter extends IBasePresenter {
    void setStorageEnabled(String uuid, String name, String puuid, boolean needAlarm);
    void formatStorage(String uuid, String domain, String name, boolean enabled, boolean needPassword);
    void setStorageOption(String uuid, String name, boolean enabled);
    void loadStorageInfo(String uuid);
    void clearStorageCache();
    void queryStorage(String uuid, String name);
    void setStorageLoop(String uuid, String domain, boolean enabled);
}
