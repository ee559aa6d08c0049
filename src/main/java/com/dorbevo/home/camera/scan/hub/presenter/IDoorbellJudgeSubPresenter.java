package com.dorbevo.home.camera.scan.hub.presenter;

import android.net.Uri;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Presenter contract for the judge sub-screen. It covers retry, finish or cancel, hub checks,
 * commands, result reporting and binding.
 */
public interface IDoorbellJudgeSubPresenter extends IBasePresenter {
    void retryJudge();
    void finishJudge();
    void cancelJudge();
    void checkHubStatus(String wifi);
    void sendCommand(String uuid, String account, String cmd);
    void reportResult(int code, int status, String cid, String did, String verCode);
    void setAlertSound(Uri uri, String cid);
    void showError(String msg);
    void bindDevice(String uuid, String did, String account);
}
