package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.network.base.bean.entity.QuickResponseResult;

import java.util.List;

/**
 * Responses arrive either as a list or as a String array.
 */
public interface IQuickResponseView {
    void showResponseList(List<QuickResponseResult> responseList);
    void showResponses(String[] responses);
    void showResponseError(String code);
    void showResponseLoading();
}
