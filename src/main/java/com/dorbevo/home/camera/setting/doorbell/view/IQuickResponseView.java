package com.dorbevo.home.camera.setting.doorbell.view;

import java.util.List;

/**
 * Responses arrive either as a raw List or as a String array.
 */
public interface IQuickResponseView {
    void showResponseList(List responseList);
    void showResponses(String[] responses);
    void showResponseError(String code);
    void showResponseLoading();
}
