package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;

/**
 * View for storage settings. showSdCardInfo passes the card status (0 ready, 1 formatting, 2 no
 * card, 3 damaged) with free and total in GB as text.
 */
public interface IDorbevoStorageView extends IBaseView {
    void showCloudPackage(boolean isSuccess, CloudPackageResult result);
    void showFormatResult(boolean isSuccess);
    void showLoading2(boolean isShow);
    void showLoopRecord(boolean isSuccess, boolean isOn);
    void showSdCardInfo(boolean isSuccess, int status, String free, String total, int progress, boolean initialize);
}
