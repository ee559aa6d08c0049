package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;

/**
 * View for storage settings. showStorageInfo passes total both as an int and as a String, and free
 * only as a String.
 */
public interface IDorbevoStorageView extends IBaseView {
    void showCloudPackage(boolean isSuccess, CloudPackageResult result);
    void showStorageSwitch(boolean isOn);
    void showLoading2(boolean isShow);
    void showStorageFlags(boolean isSuccess, boolean enough);
    void showStorageInfo(boolean isSuccess, int total, String total_, String free, int used, boolean enough);
}
