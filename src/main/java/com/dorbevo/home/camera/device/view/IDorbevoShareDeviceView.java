/*
 * Receives share, share-relation and relation-removal outcomes for a device, including the
 * self-share, bound-by-device and share-limit cases, and controls the loading dialog.
 */
package com.dorbevo.home.camera.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.mivizo.xconfignet.webapi.DeviceRelationListResult;

public interface IDorbevoShareDeviceView extends IBaseView {
    void showShareSuccess(String info);

    void showRemoveResult(String errMsg);

    void showRelation(DeviceRelationListResult deviceRelationData);

    void showRelationError(String errMsg);

    void showBoundByDevice(String errMsg);

    void showSelfShareError(String errMsg);

    void showError(String errMsg);

    void onShareLimitReached();

    @Override
    void hideLoadingDialog();

    @Override
    void showLoadingDialog();
}
