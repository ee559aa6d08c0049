package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.BellCallingAccessCheckResult;

import java.util.List;

/**
 * Call-screen contract. showCallingState answers updateAccessStatus with the result, the response
 * code and the status sent; onUpdateTimer carries the countdown's remaining seconds.
 */
public interface IDoorbellCallingLiveView extends IBaseView {
    void showCallingState(String result, String code, int status);

    void showErrorMessage(String error);

    /**
     * Raw List, so the compiler does not check element types.
     */
    void showQuickResponseList(List list);

    void onCallEnded();

    void onHangUp();

    void showQuickResponseError(String error);

    void onUpdateTimer(int timeRemaining);

    void showAccessCheckResult(BellCallingAccessCheckResult response);
}
