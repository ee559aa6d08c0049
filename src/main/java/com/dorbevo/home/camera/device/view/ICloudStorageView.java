/*
 * Receives cloud storage package info, package and payment errors, and the raw order response, and
 * controls the loading dialog.
 */
package com.dorbevo.home.camera.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

public interface ICloudStorageView extends IBaseView {
    void showPackInfo(PackInfoResult result);

    void showPackError(String errMsg);

    void showPayError(String errMsg);

    void onOrderResult(BaseResponse baseResponse);

    @Override
    void hideLoadingDialog();

    @Override
    void showLoadingDialog();
}
