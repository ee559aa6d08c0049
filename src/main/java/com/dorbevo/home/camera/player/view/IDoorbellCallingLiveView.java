package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.BellCallingAccessCheckResult;

import java.util.List;

/**
 * Call-screen contract. showCallingState carries uid, title and state index, while
 * onCallStateChanged carries only the index.
 */
public interface IDoorbellCallingLiveView extends IBaseView {
    void showCallingState(String uid, String title, int stateIndex);

    void showErrorMessage(String error);

    /**
     * Raw List, so the compiler does not check element types.
     */
    void showCallingList(List list);

    void onCallEnded();

    void onHangUp();

    void showDeviceName(String deviceName);

    void onCallStateChanged(int stateIndex);

    void showAccessCheckResult(BellCallingAccessCheckResult response);
}
